/*
 * Sets the three injected fields of a TagPeople activity. injectMembers takes one value from each
 * Provider per call and writes it straight into the package-private field, which is why those
 * fields in TagPeople are not private. The static helpers let each field be set on its own.
 */
package co.brivedex.synapps.activities.tagPeople;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TagPeopleMembersInjector implements MembersInjector<TagPeople> {
  private final Provider<ApiService> userRepositoryProvider;
  private final Provider<RequestManager> glideProvider;
  private final Provider<Retrofit> retrofitProvider;

  public TagPeopleMembersInjector(Provider<ApiService> userRepositoryProvider, Provider<RequestManager> glideProvider, Provider<Retrofit> retrofitProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.glideProvider = glideProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(TagPeople instance) {
    // The three assignments are independent of each other; whether get() returns a new or a shared
    // instance depends on the provider's binding.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectGlide(instance, glideProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectUserRepository(TagPeople instance, ApiService userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectGlide(TagPeople instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectRetrofit(TagPeople instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
