// Stand-in for Google Play services' FusedLocationProviderClient
// (com.google.android.gms:play-services-location, not on the class path here; the fused location
// service cannot run): getLastLocation gives the newest last known location of the platform's
// LocationManager over its enabled providers (null when there is none), or fails with the
// SecurityException when the app may not read the location.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

  private final Context context;

  public FusedLocationProviderClient(@NonNull Activity activity) {
    this.context = activity.getApplicationContext();
  }

  @NonNull public Task<Location> getLastLocation() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Location newest = null;
    try {
      for (String provider : manager.getProviders(true)) {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null && (newest == null || location.getTime() > newest.getTime())) {
          newest = location;
        }
      }
    } catch (SecurityException e) {
      return Tasks.forException(e);
    }
    return Tasks.forResult(newest);
  }
}
