// Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps,
// not on the class path here): makes marker images.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

  private BitmapDescriptorFactory() {
  }

  public static BitmapDescriptor fromBitmap(Bitmap image) {
    return new BitmapDescriptor(image);
  }

  public static BitmapDescriptor defaultMarker() {
    return new BitmapDescriptor(null);
  }
}
