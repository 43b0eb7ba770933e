// Stand-in for nocropper's BitmapResult (com.fenchtose.nocropper:library 0.2.x, not served by any
// registry): the cropped bitmap, or null with a failure state.
package com.fenchtose.nocropper;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;

public class BitmapResult {

  public enum State {
    SUCCESS, FAILURE_NO_BITMAP, FAILURE_EMPTY_VIEW
  }

  @Nullable private final Bitmap bitmap;
  private final State state;

  BitmapResult(@Nullable Bitmap bitmap, State state) {
    this.bitmap = bitmap;
    this.state = state;
  }

  @Nullable public Bitmap getBitmap() {
    return bitmap;
  }

  public State getState() {
    return state;
  }
}
