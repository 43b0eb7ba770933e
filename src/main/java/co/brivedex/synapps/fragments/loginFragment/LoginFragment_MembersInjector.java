package co.brivedex.synapps.fragments.loginFragment;

import co.brivedex.synapps.api.ApiService;

import d.b_2;

import retrofit2.r;

/**
 * Static setters assign the package-private fields of LoginFragment, which is why those fields
 * cannot be private.
 */
public final class LoginFragment_MembersInjector implements b_2<LoginFragment> {

  public static void injectApiService(LoginFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(LoginFragment instance, r retrofit) {
    instance.retrofit = retrofit;
  }
}
