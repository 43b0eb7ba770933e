// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps,
// not on the class path here): makes marker images.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

  private BitmapDescriptorFactory() {
  }

  /** Keeps a copy, as the map does: the caller may recycle or reuse its bitmap afterwards. */
  public static BitmapDescriptor fromBitmap(Bitmap image) {
    return new BitmapDescriptor(image.copy(image.getConfig(), false));
  }
}
