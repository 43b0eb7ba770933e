// Stand-in for Google Maps' MapsInitializer (com.google.android.gms:play-services-maps, not on the
// class path here): nothing to load; reports success (ConnectionResult.SUCCESS).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

  private MapsInitializer() {
  }

  public static synchronized int initialize(Context context) {
    if (context == null) throw new NullPointerException("Context is null");
    return 0;
  }
}
