/*
 * Gives a ShowFollowersActivity its three injected collaborators: the API service, a Retrofit
 * instance and the Glide request manager. The constructor keeps one provider for each dependency.
 * injectMembers asks each provider for a value and passes it to a static setter, which writes the
 * activity's field directly, so those fields must be reachable from this package.
 */
package co.brivedex.synapps.fragments.showFollowersFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ShowFollowersActivityMembersInjector implements MembersInjector<ShowFollowersActivity> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RequestManager> glideProvider;

    public ShowFollowersActivityMembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider, Provider<RequestManager> glideProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
        this.glideProvider = glideProvider;
    }

    @Override
    public void injectMembers(ShowFollowersActivity instance) {
        // Each provider is asked once per injectMembers call, so injecting the same activity twice
        // gets fresh values unless a provider hands back a shared one.
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectGlide(instance, glideProvider.get());
    }

    public static void injectApiService(ShowFollowersActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ShowFollowersActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectGlide(ShowFollowersActivity instance, RequestManager glide) {
        // The value from the glide provider goes into the activity's requestManager field.
        instance.requestManager = glide;
    }
}
