// Stand-in for Google Play services' LocationSettingsRequest
// (com.google.android.gms:play-services-location, not on the class path here): what
// SettingsClient.checkLocationSettings is given; it checks the device's location providers
// whatever the requests, so the requests are not kept.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public final class LocationSettingsRequest {

  private LocationSettingsRequest() {
  }

  public static final class Builder {

    public Builder addLocationRequest(@NonNull LocationRequest request) {
      return this;
    }

    public LocationSettingsRequest build() {
      return new LocationSettingsRequest();
    }
  }
}
