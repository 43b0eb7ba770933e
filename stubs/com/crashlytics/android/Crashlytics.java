// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics 2.10.x, not served by any
// registry): the crash-reporting kit given to Fabric.with; it reports nothing anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
