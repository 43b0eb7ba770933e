package co.brivedex.synapps.activities.changePassword;

import co.brivedex.synapps.api.ApiService;

import d.b_2;

import retrofit2.r;

/**
 * Static setters write the fields directly, which is why those fields in ChangePassword are not
 * private.
 */
public final class ChangePasswordMembersInjector implements b_2<ChangePassword> {
  public static void injectApiService(ChangePassword instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(ChangePassword instance, r retrofit) {
    instance.retrofit = retrofit;
  }
}
