// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms:play-services-maps, not on
// the class path here): makes CameraUpdates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
    return new CameraUpdate(current -> CameraPosition.fromLatLngZoom(latLng, zoom));
  }

  public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
    return new CameraUpdate(current -> cameraPosition);
  }
}
