package co.brivedex.synapps.activities.editProfile;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import d.b_2;

import retrofit2.Retrofit;

/**
 * Static setters fill the activity's api, image loader and Retrofit fields. Each one overwrites
 * whatever the field held.
 */
public final class EditProfileInjector implements b_2<EditProfile> {
  public static void injectApi(EditProfile instance, ApiService api) {
    instance.dataManager = api;
  }

  public static void injectImageLoader(EditProfile instance, RequestManager imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRetrofit(EditProfile instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
