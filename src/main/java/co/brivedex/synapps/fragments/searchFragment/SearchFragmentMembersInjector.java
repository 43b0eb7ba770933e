package co.brivedex.synapps.fragments.searchFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Static setters that write injected dependencies into SearchFragment's package-private fields,
 * which is why those fields are not private.
 */
public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {

    public static void injectRequestManager(SearchFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void injectRetrofit(SearchFragment fragment, Retrofit retrofit) {
        fragment.retrofit = retrofit;
    }

    public static void injectDataManager(SearchFragment fragment, ApiService dataManager) {
        fragment.dataManager = dataManager;
    }
}
