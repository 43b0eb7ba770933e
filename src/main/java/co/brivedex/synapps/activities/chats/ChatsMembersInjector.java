/*
 * Fills a Chats activity's RequestManager, ApiService and Retrofit fields from three providers,
 * one get each, in that order. The static methods assign the fields directly and each sets just
 * one, so those fields in Chats must be visible from this package.
 */
package co.brivedex.synapps.activities.chats;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ChatsMembersInjector implements MembersInjector<Chats> {
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ChatsMembersInjector(Provider<RequestManager> requestManagerProvider, Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(Chats instance) {
    // Each provider is asked on every injectMembers call; sharing across calls depends on the
    // provider.
    injectRequestManager(instance, requestManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRequestManager(Chats instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectApiService(Chats instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRetrofit(Chats instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
