/*
 * Fills an activity's three injected fields from providers. injectMembers takes one value from
 * each provider, in the order repository, Glide request manager, Retrofit. It passes each value to
 * a static setter that writes the package-private field directly.
 */
package co.brivedex.synapps.fragments.searchUsernameFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SearchUsernameActivityMembersInjector implements MembersInjector<SearchUsernameActivity> {
    private final Provider<ApiService> repositoryProvider;
    private final Provider<RequestManager> glideRequestsProvider;
    private final Provider<Retrofit> retrofitProvider;

    public SearchUsernameActivityMembersInjector(Provider<ApiService> repositoryProvider, Provider<RequestManager> glideRequestsProvider, Provider<Retrofit> retrofitProvider) {
        this.repositoryProvider = repositoryProvider;
        this.glideRequestsProvider = glideRequestsProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each call asks the providers again, so whether instances are shared depends on how the
     * providers are scoped.
     */
    @Override
    public void injectMembers(SearchUsernameActivity instance) {
        injectRepository(instance, repositoryProvider.get());
        injectGlideRequests(instance, glideRequestsProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * The value is stored without any check; a null from the provider ends up in the field as is.
     */
    public static void injectRepository(SearchUsernameActivity activity, ApiService repository) {
        activity.repository = repository;
    }

    public static void injectGlideRequests(SearchUsernameActivity activity, RequestManager glideRequests) {
        activity.glideRequests = glideRequests;
    }

    public static void injectRetrofit(SearchUsernameActivity activity, Retrofit retrofit) {
        activity.retrofit = retrofit;
    }
}
