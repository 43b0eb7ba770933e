// Stand-in for Google Play services' Api (com.google.android.gms:play-services-base, not on the
// class path here): the token of an API that GoogleApiClient.Builder.addApi takes
// (LocationServices.API).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

  public interface ApiOptions {
    interface NotRequiredOptions extends ApiOptions {
    }

    final class NoOptions implements NotRequiredOptions {
      private NoOptions() {
      }
    }
  }

  public Api() {
  }
}
