// Stand-in for nocropper's BitmapResult (com.fenchtose.nocropper:library 0.2.x, not served by any
// registry): the cropped bitmap, or null when there is none.
package com.fenchtose.nocropper;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;

public class BitmapResult {

  @Nullable private final Bitmap bitmap;

  BitmapResult(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Nullable public Bitmap getBitmap() {
    return bitmap;
  }
}
