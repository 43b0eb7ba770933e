// Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric 1.4.x, not served by any registry):
// a component given to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
