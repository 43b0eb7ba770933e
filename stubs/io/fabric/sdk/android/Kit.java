// Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric 1.4.x, not served by any registry):
// a component that Fabric.with starts with the application context.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

  private Context context;

  /** Called once by Fabric.with. */
  protected void onStart(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public abstract String getIdentifier();

  public abstract String getVersion();
}
