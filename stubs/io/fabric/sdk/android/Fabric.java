// Stand-in for Fabric (io.fabric.sdk.android:fabric 1.4.x, not served by any registry): with()
// gives the one instance; the kits are not started, and nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

  private static volatile Fabric singleton;

  private Fabric() {
  }

  public static Fabric with(Context context, Kit... kits) {
    if (singleton == null) {
      synchronized (Fabric.class) {
        if (singleton == null) singleton = new Fabric();
      }
    }
    return singleton;
  }
}
