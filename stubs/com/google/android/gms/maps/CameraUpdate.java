// Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps, not on the
// class path here): a change of the camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

  interface Change {
    CameraPosition apply(CameraPosition current);
  }

  private final Change change;

  CameraUpdate(Change change) {
    this.change = change;
  }

  CameraPosition applyTo(CameraPosition current) {
    return change.apply(current);
  }
}
