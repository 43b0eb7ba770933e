// Stand-in for CameraView's CameraUtils (com.otaliastudios:cameraview 1.x, not served by any
// registry): decodes captured JPEG bytes off the main thread and returns the bitmap on it.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

public class CameraUtils {

  public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
  }

  public static void decodeBitmap(final byte[] source, final BitmapCallback callback) {
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      final Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
      main.post(() -> callback.onBitmapReady(bitmap));
    }, "CameraUtils-decode").start();
  }
}
