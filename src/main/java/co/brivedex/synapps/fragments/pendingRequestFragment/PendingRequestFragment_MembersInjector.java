/*
 * Dagger member injector that fills the fragment's package-visible repository, requestManager and
 * retrofit fields. Each injectMembers call takes one value from each provider and writes it
 * straight into the field, so those fields cannot be private. The static methods set a single
 * field directly.
 */
package co.brivedex.synapps.fragments.pendingRequestFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PendingRequestFragment_MembersInjector implements MembersInjector<PendingRequestFragment> {
  private final Provider<ApiService> repositoryProvider;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<Retrofit> retrofitProvider;

  public PendingRequestFragment_MembersInjector(Provider<ApiService> repositoryProvider, Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider) {
    this.repositoryProvider = repositoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(PendingRequestFragment instance) {
    // Whether get returns a shared or a fresh instance depends on how each binding is scoped in
    // the component.
    injectRepository(instance, repositoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRepository(PendingRequestFragment instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRequestManager(PendingRequestFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectRetrofit(PendingRequestFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
