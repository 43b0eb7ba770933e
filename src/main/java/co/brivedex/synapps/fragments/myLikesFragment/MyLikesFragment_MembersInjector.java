package co.brivedex.synapps.fragments.myLikesFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import dagger.MembersInjector;

import retrofit2.r;

/**
 * Each method sets one field directly. The fragment calls inject in c() before any of them is
 * used.
 */
public final class MyLikesFragment_MembersInjector implements MembersInjector<MyLikesFragment> {
  public static void injectRequestManager(MyLikesFragment instance,
      j requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectRetrofit(MyLikesFragment instance, r retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectApiService(MyLikesFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
