// Stand-in for Google Play services' LocationSettingsResponse
// (com.google.android.gms:play-services-location, not on the class path here): the result of a
// settings check that passed (SettingsClient.checkLocationSettings).
package com.google.android.gms.location;

public class LocationSettingsResponse {

  LocationSettingsResponse() {
  }
}
