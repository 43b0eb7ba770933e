// Stand-in for Google Play services' LocationServices (com.google.android.gms:play-services-location,
// not on the class path here; the fused location service cannot run): hands out the
// FusedLocationProviderClient and SettingsClient stand-ins, which work on the platform's
// LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.Api;

public class LocationServices {

  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

  private LocationServices() {
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Activity activity) {
    return new FusedLocationProviderClient(activity);
  }

  public static SettingsClient getSettingsClient(@NonNull Activity activity) {
    return new SettingsClient(activity);
  }
}
