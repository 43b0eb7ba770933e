package co.brivedex.synapps.fragments.searchChildFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Static setters that assign injected dependencies to SearchChildFragment. They write the
 * package-private fields directly, so those fields cannot be made private.
 */
public final class SearchChildFragmentMembersInjector implements MembersInjector<SearchChildFragment> {

    public static void injectRequestManager(SearchChildFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void injectRetrofit(SearchChildFragment fragment, Retrofit retrofit) {
        fragment.retrofit = retrofit;
    }

    public static void injectDataManager(SearchChildFragment fragment, ApiService dataManager) {
        fragment.dataManager = dataManager;
    }
}
