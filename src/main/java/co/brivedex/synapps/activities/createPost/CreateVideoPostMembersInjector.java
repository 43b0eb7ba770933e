package co.brivedex.synapps.activities.createPost;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Static field setters for the view's injected members.
 */
public final class CreateVideoPostMembersInjector implements b_2<CreateVideoPost> {
  public static void injectRequestManager(CreateVideoPost instance,
      j requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectApi(CreateVideoPost instance, ApiService api) {
    // The API service is stored in the field named repository.
    instance.repository = api;
  }

  public static void injectRetrofit(CreateVideoPost instance, r retrofit) {
    instance.retrofit = retrofit;
  }
}
