// Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps, not on the class
// path here): the map's control switches, kept in memory.
package com.google.android.gms.maps;

public final class UiSettings {

  private boolean myLocationButtonEnabled = true;

  UiSettings() {
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }
}
