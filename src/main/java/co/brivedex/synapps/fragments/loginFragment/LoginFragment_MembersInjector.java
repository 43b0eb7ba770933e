/*
 * Sets LoginFragment's apiService and retrofit fields from two providers. injectMembers asks each
 * provider once per call and passes the value to the matching static setter; each setter can also
 * be called on its own.
 */
package co.brivedex.synapps.fragments.loginFragment;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Retrofit> retrofitProvider;

  public LoginFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // apiService is set before retrofit; whether each get() returns a new or a shared instance is
    // up to the provider.
    injectApiService(instance, apiServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectApiService(LoginFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(LoginFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
