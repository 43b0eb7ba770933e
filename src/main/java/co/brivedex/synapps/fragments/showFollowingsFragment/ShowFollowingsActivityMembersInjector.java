package co.brivedex.synapps.fragments.showFollowingsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Field setters for ShowFollowingsActivity. The RequestManager goes into the glide field, which
 * the activity passes to its adapter.
 */
public final class ShowFollowingsActivityMembersInjector implements MembersInjector<ShowFollowingsActivity> {

    public static void injectApiService(ShowFollowingsActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ShowFollowingsActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectGlide(ShowFollowingsActivity instance, RequestManager glide) {
        instance.glide = glide;
    }
}
