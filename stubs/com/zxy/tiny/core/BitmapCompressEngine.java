// Stand-in for Tiny's BitmapCompressEngine (com.zxy.android:tiny 1.1.x, not served by any
// registry): scales the source bitmap down to within 1280 px on the longer side (the default
// options), on a background thread, and calls back on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCompressEngine {

  private static final int DEFAULT_MAX_SIDE = 1280;
  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "tiny-compress");
    t.setDaemon(true);
    return t;
  });

  private final Bitmap source;

  BitmapCompressEngine(Bitmap source) {
    this.source = source;
  }

  /**
   * The options are ignored, so every compression uses the fixed 1280 px limit, unlike the
   * library, which applies the given options' fields such as width, height and config.
   */
  public BitmapCompressEngine withOptions(Tiny.BitmapCompressOptions options) {
    return this;
  }

  public void compress(final BitmapCallback callback) {
    final Handler main = new Handler(Looper.getMainLooper());
    EXECUTOR.execute(() -> {
      Bitmap result = null;
      Throwable error = null;
      try {
        result = compressNow();
      } catch (Throwable t) {
        error = t;
      }
      final Bitmap out = result;
      final Throwable t = error;
      main.post(() -> callback.callback(out != null, out, t));
    });
  }

  private Bitmap compressNow() {
    if (source == null || source.isRecycled()) {
      throw new IllegalArgumentException("The source bitmap is null or recycled");
    }
    int w = source.getWidth();
    int h = source.getHeight();
    float scale = Math.min(1f, DEFAULT_MAX_SIDE / (float) Math.max(w, h));
    int targetW = Math.max(1, Math.round(w * scale));
    int targetH = Math.max(1, Math.round(h * scale));
    Bitmap out = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
    new Canvas(out).drawBitmap(source, new Rect(0, 0, w, h), new Rect(0, 0, targetW, targetH),
        new Paint(Paint.FILTER_BITMAP_FLAG));
    return out;
  }
}
