/*
 * Injects the API service, the Retrofit instance and the Glide request manager into a
 * ShowFollowingsActivity. injectMembers draws one value from each provider kept by the constructor
 * and passes it to a static setter that assigns the matching activity field.
 */
package co.brivedex.synapps.fragments.showFollowingsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ShowFollowingsActivityMembersInjector implements MembersInjector<ShowFollowingsActivity> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RequestManager> glideProvider;

    public ShowFollowingsActivityMembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider, Provider<RequestManager> glideProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
        this.glideProvider = glideProvider;
    }

    @Override
    public void injectMembers(ShowFollowingsActivity instance) {
        // This must run before the activity builds its presenter and adapter, which read
        // apiService and glide; the activity's onCreate calls inject before either.
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectGlide(instance, glideProvider.get());
    }

    public static void injectApiService(ShowFollowingsActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ShowFollowingsActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectGlide(ShowFollowingsActivity instance, RequestManager glide) {
        instance.glide = glide;
    }
}
