package co.brivedex.synapps.fragments.mapAroundFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import d.b_2;

import retrofit2.Retrofit;

/**
 * Static setters copying injected values into MapAroundActivity's repository, glideManager and
 * retrofit fields.
 */
public final class MapAroundActivity_MembersInjector implements b_2<MapAroundActivity> {
  public static void injectPresenter(MapAroundActivity instance, ApiService presenter) {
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
