package co.brivedex.synapps.activities.registerProfile;

import co.brivedex.synapps.api.ApiService;

import d.b_2;

import retrofit2.r;

/**
 * Writes injected values straight into RegisterProfile's fields, which therefore must stay
 * non-private.
 */
public final class RegisterProfile_MembersInjector implements b_2<RegisterProfile> {

  public static void injectProfileApi(RegisterProfile instance , ApiService profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectRetrofit(RegisterProfile instance , r retrofit) {
    instance.retrofit = retrofit;
  }


}
