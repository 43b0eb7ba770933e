/*
 * Fills an EditProfile's fields from three providers. injectMembers asks each provider for one
 * value per call and passes it to the matching static setter, in the order api, image loader,
 * retrofit. Each static setter can also be called on its own to set a single field, for example in
 * a test.
 */
package co.brivedex.synapps.activities.editProfile;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class EditProfileInjector implements MembersInjector<EditProfile> {
  private final Provider<ApiService> apiProvider;
  private final Provider<RequestManager> imageLoaderProvider;
  private final Provider<Retrofit> retrofitProvider;

  public EditProfileInjector(Provider<ApiService> apiProvider, Provider<RequestManager> imageLoaderProvider, Provider<Retrofit> retrofitProvider) {
    this.apiProvider = apiProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(EditProfile instance) {
    injectApi(instance, apiProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectApi(EditProfile instance, ApiService api) {
    // The ApiService goes into the field named dataManager, not into a field named api.
    instance.dataManager = api;
  }

  public static void injectImageLoader(EditProfile instance, RequestManager imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRetrofit(EditProfile instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
