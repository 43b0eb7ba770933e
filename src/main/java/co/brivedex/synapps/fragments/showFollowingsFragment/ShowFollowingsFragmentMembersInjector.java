/*
 * Injects the API service, the Retrofit instance and the Glide request manager into a
 * ShowFollowingsFragment. injectMembers takes one value from each provider stored by the
 * constructor and hands it to a static setter that assigns the matching fragment field.
 */
package co.brivedex.synapps.fragments.showFollowingsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ShowFollowingsFragmentMembersInjector implements MembersInjector<ShowFollowingsFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RequestManager> glideProvider;

    public ShowFollowingsFragmentMembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider, Provider<RequestManager> glideProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
        this.glideProvider = glideProvider;
    }

    @Override
    public void injectMembers(ShowFollowingsFragment instance) {
        // The fragment's onCreate calls inject before building its presenter and adapter, which
        // read apiService and glide, so these assignments must finish first.
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectGlide(instance, glideProvider.get());
    }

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
