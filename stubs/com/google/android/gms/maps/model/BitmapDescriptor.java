// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps, not on
// the class path here): a marker image (a bitmap, or null for the default marker).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;

public final class BitmapDescriptor {

  @Nullable final Bitmap bitmap;

  BitmapDescriptor(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Nullable public Bitmap getBitmap() {
    return bitmap;
  }
}
