// Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps, not on the class
// path here): the map's control switches; there are no controls to switch here.
package com.google.android.gms.maps;

public final class UiSettings {

  UiSettings() {
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
  }
}
