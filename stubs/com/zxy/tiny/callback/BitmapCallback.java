// Stand-in for Tiny's BitmapCallback (com.zxy.android:tiny 1.1.x, not served by any registry):
// the result of a bitmap compression.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
