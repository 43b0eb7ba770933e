/*
 * Copies three dependencies from Dagger providers into a MapAroundActivity. injectMembers asks
 * each provider once, in a fixed order, and passes each result to a static setter that writes one
 * field.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class MapAroundActivity_MembersInjector implements MembersInjector<MapAroundActivity> {
  private final Provider<ApiService> presenterProvider;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<Retrofit> retrofitProvider;

  public MapAroundActivity_MembersInjector(Provider<ApiService> presenterProvider, Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider) {
    this.presenterProvider = presenterProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public void injectMembers(MapAroundActivity instance) {
    // get() runs again on every injection, so whether the activity gets a shared or a fresh object
    // depends on how each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectPresenter(MapAroundActivity instance, ApiService presenter) {
    // The ApiService passed in as presenter is stored in the activity's repository field.
    instance.repository = presenter;
  }

  public static void injectRequestManager(MapAroundActivity instance,
                                          RequestManager glideRequestManager) {
    instance.glideManager = glideRequestManager;
  }

  public static void injectRetrofit(MapAroundActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
