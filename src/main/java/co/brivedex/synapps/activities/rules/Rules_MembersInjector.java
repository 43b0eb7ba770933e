/*
 * Assigns the injected fields of a Rules activity for Dagger: injectMembers takes one ApiService
 * and one Retrofit from its providers and writes them straight into apiService and retrofit. It
 * must run before Rules.onCreate builds its presenter, which keeps the apiService it is given.
 */
package co.brivedex.synapps.activities.rules;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class Rules_MembersInjector implements MembersInjector<Rules> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Retrofit> retrofitProvider;

  public Rules_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(Rules instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectApiService(Rules instance , ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(Rules instance , Retrofit retrofit) {
    instance.retrofit = retrofit;
  }


}
