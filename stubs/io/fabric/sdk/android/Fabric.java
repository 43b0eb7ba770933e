// Stand-in for Fabric (io.fabric.sdk.android:fabric 1.4.x, not served by any registry): keeps the
// kits it is given and starts each once; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

  private static volatile Fabric singleton;

  private final Context context;
  private final Map<Class<? extends Kit>, Kit> kits;

  private Fabric(Context context, Map<Class<? extends Kit>, Kit> kits) {
    this.context = context;
    this.kits = kits;
  }

  public static Fabric with(Context context, Kit... kits) {
    if (singleton == null) {
      synchronized (Fabric.class) {
        if (singleton == null) {
          Context app = context.getApplicationContext() != null
              ? context.getApplicationContext() : context;
          Map<Class<? extends Kit>, Kit> map = new LinkedHashMap<>();
          for (Kit kit : kits) {
            if (kit != null && !map.containsKey(kit.getClass())) {
              map.put(kit.getClass(), kit);
              kit.onStart(app);
            }
          }
          singleton = new Fabric(app, Collections.unmodifiableMap(map));
        }
      }
    }
    return singleton;
  }

  public Context getContext() {
    return context;
  }
}
