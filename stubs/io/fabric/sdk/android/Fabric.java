// Stand-in for Fabric (io.fabric.sdk.android:fabric 1.4.x, not served by any registry): with()
// starts no kit, and nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

  private Fabric() {
  }

  public static Fabric with(Context context, Kit... kits) {
    return new Fabric();
  }
}
