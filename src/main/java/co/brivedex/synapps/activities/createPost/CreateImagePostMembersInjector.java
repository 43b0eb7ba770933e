/*
 * Fills the activity's repository, requestManager and retrofit fields from Dagger providers.
 * injectMembers takes one value from each provider in turn and hands it to a static setter that
 * writes the package-private field directly.
 */
package co.brivedex.synapps.activities.createPost;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CreateImagePostMembersInjector implements MembersInjector<CreateImagePost> {
  private final Provider<ApiService> repositoryProvider;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<Retrofit> retrofitProvider;

  public CreateImagePostMembersInjector(Provider<ApiService> repositoryProvider, Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider) {
    this.repositoryProvider = repositoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls get on each provider once per injection, so the activity receives whatever instance each
   * provider yields at that moment.
   */
  @Override
  public void injectMembers(CreateImagePost instance) {
    injectRepository(instance, repositoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Each static setter can also be called alone to set a single field.
   */
  public static void injectRepository(CreateImagePost instance, ApiService repository) 
  {
      instance.repository = repository;
  }

  public static void injectRequestManager(CreateImagePost instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectRetrofit(CreateImagePost instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
