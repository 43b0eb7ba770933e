package co.brivedex.synapps.fragments.mapAroundFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import dagger.MembersInjector;

import retrofit2.r;

/**
 * Each static method sets one field directly, so those fragment fields cannot be private.
 */
public final class MapAroundFragment_MembersInjector implements MembersInjector<MapAroundFragment> {
  public static void injectRetrofit(MapAroundFragment instance, r retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPresenter(MapAroundFragment instance, ApiService apiService) {
    instance.presenter = apiService;
  }

  public static void injectGlideRequestManager(MapAroundFragment instance,
      j glideRequestManager) {
    instance.glideRequestManager = glideRequestManager;
  }
}
