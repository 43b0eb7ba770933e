// Stand-in for Google Play services' LocationRequest (com.google.android.gms:play-services-location,
// not on the class path here): a request only feeds the settings check (LocationSettingsRequest),
// which does not look at its priority or intervals, so the setters keep nothing.
package com.google.android.gms.location;

public final class LocationRequest {

  public static final int PRIORITY_HIGH_ACCURACY = 100;

  public static LocationRequest create() {
    return new LocationRequest();
  }

  public LocationRequest setPriority(int priority) {
    return this;
  }

  public LocationRequest setInterval(long millis) {
    return this;
  }

  public LocationRequest setFastestInterval(long millis) {
    return this;
  }
}
