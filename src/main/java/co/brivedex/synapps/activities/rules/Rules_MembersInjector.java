package co.brivedex.synapps.activities.rules;

import co.brivedex.synapps.api.ApiService;

import d.b_2;

import retrofit2.r;

/**
 * Writes injected values straight into Rules' fields, which must stay non-private.
 */
public final class Rules_MembersInjector implements b_2<Rules> {

  public static void injectApiService(Rules instance , ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(Rules instance , r retrofit) {
    instance.retrofit = retrofit;
  }


}
