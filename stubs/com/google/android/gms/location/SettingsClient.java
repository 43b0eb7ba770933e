// Stand-in for Google Play services' SettingsClient (com.google.android.gms:play-services-location,
// not on the class path here; the fused location service cannot run): checkLocationSettings
// passes when the platform's LocationManager has a location provider enabled (GPS or network),
// and otherwise fails with a ResolvableApiException (RESOLUTION_REQUIRED) whose resolution opens
// the system location settings.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

  private final Context context;

  SettingsClient(@NonNull Activity activity) {
    this.context = activity.getApplicationContext();
  }

  @NonNull public Task<LocationSettingsResponse> checkLocationSettings(
      @NonNull LocationSettingsRequest request) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    for (String provider : manager.getProviders(true)) {
      if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
        return Tasks.forResult(new LocationSettingsResponse());
      }
    }
    PendingIntent settings = PendingIntent.getActivity(context, 0,
        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
    return Tasks.forException(new ResolvableApiException(
        new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "location is turned off", settings)));
  }
}
