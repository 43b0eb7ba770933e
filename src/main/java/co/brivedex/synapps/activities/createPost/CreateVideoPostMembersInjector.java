/*
 * Dagger members injector for CreateVideoPost: each injectMembers call asks all three providers
 * for an instance and assigns it through the matching static method, which sets the activity's
 * field directly.
 */
package co.brivedex.synapps.activities.createPost;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CreateVideoPostMembersInjector implements MembersInjector<CreateVideoPost> {
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<ApiService> apiProvider;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Providers are held, not resolved, so nothing is created until injectMembers runs.
   */
  public CreateVideoPostMembersInjector(Provider<RequestManager> requestManagerProvider, Provider<ApiService> apiProvider, Provider<Retrofit> retrofitProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(CreateVideoPost instance) {
    injectRequestManager(instance, requestManagerProvider.get());
    injectApi(instance, apiProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRequestManager(CreateVideoPost instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectApi(CreateVideoPost instance, ApiService api) {
    // The ApiService is stored in the field named repository.
    instance.repository = api;
  }

  public static void injectRetrofit(CreateVideoPost instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
