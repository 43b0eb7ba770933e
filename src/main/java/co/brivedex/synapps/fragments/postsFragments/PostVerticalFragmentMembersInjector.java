package co.brivedex.synapps.fragments.postsFragments;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Static setters that put injected dependencies into PostVerticalFragment fields. The ApiService
 * goes into the field named presenter.
 */
public final class PostVerticalFragmentMembersInjector implements MembersInjector<PostVerticalFragment> {

    public static void injectRequestManager(PostVerticalFragment fragment, RequestManager requestManager) {
        fragment.glideManager = requestManager;
    }

    public static void injectRetrofit(PostVerticalFragment fragment, Retrofit retrofit) {
        fragment.retrofit = retrofit;
    }

    public static void injectDataManager(PostVerticalFragment fragment, ApiService dataManager) {
        fragment.presenter = dataManager;
    }
}
