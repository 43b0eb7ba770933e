/*
 * Assigns the ApiService and Retrofit instances from their providers to SaleWall's package-private
 * api and retrofit fields. SaleWall triggers this through its app component in onCreate, before it
 * builds its presenter, which needs api.
 */
package co.brivedex.synapps.activities.saleWall;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SaleWall_MembersInjector implements MembersInjector<SaleWall> {
  private final Provider<ApiService> apiProvider;
  private final Provider<Retrofit> retrofitProvider;

  public SaleWall_MembersInjector(Provider<ApiService> apiProvider, Provider<Retrofit> retrofitProvider) {
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(SaleWall instance) {
    injectApi(instance, apiProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectApi(SaleWall instance, ApiService api) {
    instance.api = api;
  }

  public static void injectRetrofit(SaleWall instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
