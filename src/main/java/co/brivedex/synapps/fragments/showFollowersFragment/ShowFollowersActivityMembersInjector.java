package co.brivedex.synapps.fragments.showFollowersFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Field setters for ShowFollowersActivity. Each one writes a single dependency straight into a
 * package-visible field, so those fields must not be private.
 */
public final class ShowFollowersActivityMembersInjector implements MembersInjector<ShowFollowersActivity> {

    public static void injectApiService(ShowFollowersActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ShowFollowersActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectGlide(ShowFollowersActivity instance, RequestManager glide) {
        instance.requestManager = glide;
    }
}
