/*
 * Fills three fields of a MapAroundFragment from Dagger providers. injectMembers takes one value
 * from each provider, in the order retrofit, presenter, Glide request manager. It passes each
 * value to a static setter that assigns the field directly, and those setters can also be called
 * on their own.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class MapAroundFragment_MembersInjector implements MembersInjector<MapAroundFragment> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<ApiService> presenterProvider;
  private final Provider<RequestManager> glideRequestManagerProvider;

  public MapAroundFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<ApiService> presenterProvider, Provider<RequestManager> glideRequestManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.presenterProvider = presenterProvider;
    this.glideRequestManagerProvider = glideRequestManagerProvider;
  }

  @Override
  public void injectMembers(MapAroundFragment instance) {
    // get() is called on each call to injectMembers, so the provider's own scoping decides whether
    // the value is shared or new.
    injectRetrofit(instance, retrofitProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGlideRequestManager(instance, glideRequestManagerProvider.get());
  }

  public static void injectRetrofit(MapAroundFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * The field named presenter receives the ApiService itself.
   */
  public static void injectPresenter(MapAroundFragment instance, ApiService apiService) {
    instance.presenter = apiService;
  }

  public static void injectGlideRequestManager(MapAroundFragment instance,
      RequestManager glideRequestManager) {
    instance.glideRequestManager = glideRequestManager;
  }
}
