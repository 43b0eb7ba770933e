package co.brivedex.synapps.fragments.searchUsernameFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import dagger.MembersInjector;

import retrofit2.r;

public final class SearchUsernameFragmentMembersInjector implements MembersInjector<SearchUsernameFragment> {
    public static void injectRepository(SearchUsernameFragment fragment, ApiService repository) {
        fragment.repository = repository;
    }

    public static void injectGlideRequests(SearchUsernameFragment fragment, j glideRequests) {
        fragment.glideRequests = glideRequests;
    }

    public static void injectRetrofit(SearchUsernameFragment fragment, r retrofit) {
        fragment.retrofit = retrofit;
    }
}
