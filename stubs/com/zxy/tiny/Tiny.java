// Stand-in for Tiny (com.zxy.android:tiny 1.1.x, not served by any registry): the entry point of
// the image compressor, Tiny.getInstance().source(bitmap).asBitmap().withOptions(o).compress(cb).
package com.zxy.tiny;

import android.graphics.Bitmap;
import com.zxy.tiny.core.CompressEngine;

public final class Tiny {

  private static final Tiny INSTANCE = new Tiny();

  private Tiny() {
  }

  public static Tiny getInstance() {
    return INSTANCE;
  }

  public CompressEngine source(Bitmap bitmap) {
    return new CompressEngine(bitmap);
  }

  /**
   * How a bitmap is compressed: always the defaults, ARGB_8888 keeping the aspect ratio within
   * 1280 px on the longer side (smaller images stay).
   */
  public static class BitmapCompressOptions {
  }
}
