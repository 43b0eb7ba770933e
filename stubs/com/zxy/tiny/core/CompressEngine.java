// Stand-in for Tiny's CompressEngine (com.zxy.android:tiny 1.1.x, not served by any registry):
// the source of a compression, turned into a bitmap compression by asBitmap.
package com.zxy.tiny.core;

import android.graphics.Bitmap;

public class CompressEngine {

  private final Bitmap source;

  public CompressEngine(Bitmap source) {
    this.source = source;
  }

  public BitmapCompressEngine asBitmap() {
    return new BitmapCompressEngine(source);
  }
}
