package co.brivedex.synapps.fragments.searchUsernameFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import dagger.MembersInjector;

import retrofit2.r;

/**
 * Assigns the injected fields directly. The fields must stay non-private so these package-level
 * setters can reach them.
 */
public final class SearchUsernameActivityMembersInjector implements MembersInjector<SearchUsernameActivity> {
    public static void injectRepository(SearchUsernameActivity activity, ApiService repository) {
        activity.repository = repository;
    }

    public static void injectGlideRequests(SearchUsernameActivity activity, j glideRequests) {
        activity.glideRequests = glideRequests;
    }

    public static void injectRetrofit(SearchUsernameActivity activity, r retrofit) {
        activity.retrofit = retrofit;
    }
}
