/*
 * Injects the API service, the Retrofit instance and the Glide request manager into a
 * ShowFollowersFragment. injectMembers pulls one value from each of the three providers kept since
 * construction. It routes each value through a static setter that assigns the matching fragment
 * field, so a single field can also be set by calling its setter alone.
 */
package co.brivedex.synapps.fragments.showFollowersFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ShowFollowersFragmentMembersInjector implements MembersInjector<ShowFollowersFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RequestManager> requestManagerProvider;

    public ShowFollowersFragmentMembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider, Provider<RequestManager> requestManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public void injectMembers(ShowFollowersFragment instance) {
        // The three assignments run in this order and do not depend on each other; if one
        // provider's get() throws, the fields after it are left unset.
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
    }

    public static void injectApiService(ShowFollowersFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ShowFollowersFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectRequestManager(ShowFollowersFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
