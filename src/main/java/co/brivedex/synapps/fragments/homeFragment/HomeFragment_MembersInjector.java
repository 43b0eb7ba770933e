/*
 * Holds a provider for each of HomeFragment's three injected fields. injectMembers takes one
 * instance from each provider and assigns it directly to the fragment's package-visible field. The
 * static inject methods set one field each.
 */
package co.brivedex.synapps.fragments.homeFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ApiService> postRepositoryProvider;
  private final Provider<RequestManager> glideProvider;
  private final Provider<Retrofit> retrofitProvider;

  public HomeFragment_MembersInjector(Provider<ApiService> postRepositoryProvider, Provider<RequestManager> glideProvider, Provider<Retrofit> retrofitProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.glideProvider = glideProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on each
    // provider.
    injectPostRepository(instance, postRepositoryProvider.get());
    injectGlide(instance, glideProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectPostRepository(HomeFragment instance, ApiService postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectGlide(HomeFragment instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectRetrofit(HomeFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
