package co.brivedex.synapps.fragments.homeFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {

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
