/*
 * Copies an ApiService and then a Retrofit from their providers into a ChangePassword's
 * package-visible fields each time injectMembers runs. The static helpers each set one field and
 * can be called on their own.
 */
package co.brivedex.synapps.activities.changePassword;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ChangePasswordMembersInjector implements MembersInjector<ChangePassword> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ChangePasswordMembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(ChangePassword instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider was built.
    injectApiService(instance, apiServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectApiService(ChangePassword instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(ChangePassword instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
