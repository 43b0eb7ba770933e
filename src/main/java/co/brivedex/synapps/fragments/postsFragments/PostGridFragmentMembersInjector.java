package co.brivedex.synapps.fragments.postsFragments;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Static setters that put injected dependencies into PostGridFragment fields. The ApiService goes
 * into the field named presenter.
 */
public final class PostGridFragmentMembersInjector implements MembersInjector<PostGridFragment> {

    public static void injectRequestManager(PostGridFragment fragment, RequestManager requestManager) {
        fragment.glideManager = requestManager;
    }

    public static void injectRetrofit(PostGridFragment fragment, Retrofit retrofit) {
        fragment.retrofit = retrofit;
    }

    public static void injectDataManager(PostGridFragment fragment, ApiService dataManager) {
        fragment.presenter = dataManager;
    }
}
