package co.brivedex.synapps.fragments.showFollowingsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Field setters for ShowFollowingsFragment. Each one writes a single dependency into a
 * package-visible field, and the RequestManager goes into glide.
 */
public final class ShowFollowingsFragmentMembersInjector implements MembersInjector<ShowFollowingsFragment> {

    public static void injectApiService(ShowFollowingsFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ShowFollowingsFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectGlide(ShowFollowingsFragment instance, RequestManager glide) {
        instance.glide = glide;
    }
}
