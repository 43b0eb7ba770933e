// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms:play-services-base,
// not on the class path here; there is no Google Play services app to connect to): connect()
// reports the connection to the added ConnectionCallbacks (onConnected) on the main thread, as the
// real client does once connected, unless disconnect() came first; the APIs it was built with need
// no service here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

  public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public static final class Builder {
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

    public Builder(@NonNull Context context) {
    }

    public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
      callbacks.add(listener);
      return this;
    }

    public Builder addApi(@NonNull Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(callbacks);
    }
  }

  private final List<ConnectionCallbacks> callbacks;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private GoogleApiClient(List<ConnectionCallbacks> callbacks) {
    this.callbacks = new ArrayList<>(callbacks);
  }

  public void connect() {
    mainHandler.post(() -> {
      for (ConnectionCallbacks callback : callbacks) callback.onConnected(null);
    });
  }

  /** Drops a connection report that has not been delivered yet. */
  public void disconnect() {
    mainHandler.removeCallbacksAndMessages(null);
  }
}
