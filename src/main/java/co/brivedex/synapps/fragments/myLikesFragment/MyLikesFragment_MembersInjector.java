/*
 * Fills the requestManager, retrofit and apiService fields of MyLikesFragment from Dagger
 * providers. injectMembers takes one value from each provider, in that order.
 */
package co.brivedex.synapps.fragments.myLikesFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Each method sets one field directly. The fragment calls inject in onCreate() before any of them
 * is used.
 */
public final class MyLikesFragment_MembersInjector implements MembersInjector<MyLikesFragment> {
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<ApiService> apiServiceProvider;

  public MyLikesFragment_MembersInjector(Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider, Provider<ApiService> apiServiceProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MyLikesFragment instance) {
    // The order only matters if the providers have side effects, because each setter writes one
    // separate field.
    injectRequestManager(instance, requestManagerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectRequestManager(MyLikesFragment instance,
      RequestManager requestManager) {
    // A static setter, so the same assignment can be done without building an injector.
    instance.requestManager = requestManager;
  }

  public static void injectRetrofit(MyLikesFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectApiService(MyLikesFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
