/*
 * Fills the fragment's three injected fields from providers. injectMembers takes one value from
 * each provider, in the order repository, Glide request manager, Retrofit. It hands each value to
 * a static setter that writes the package-private field directly. The fragment must be injected
 * before its presenter is built, since the presenter takes the repository.
 */
package co.brivedex.synapps.fragments.searchUsernameFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SearchUsernameFragmentMembersInjector implements MembersInjector<SearchUsernameFragment> {
    private final Provider<ApiService> repositoryProvider;
    private final Provider<RequestManager> glideRequestsProvider;
    private final Provider<Retrofit> retrofitProvider;

    public SearchUsernameFragmentMembersInjector(Provider<ApiService> repositoryProvider, Provider<RequestManager> glideRequestsProvider, Provider<Retrofit> retrofitProvider) {
        this.repositoryProvider = repositoryProvider;
        this.glideRequestsProvider = glideRequestsProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each call asks the providers again, so whether instances are shared depends on how they are
     * scoped.
     */
    @Override
    public void injectMembers(SearchUsernameFragment instance) {
        injectRepository(instance, repositoryProvider.get());
        injectGlideRequests(instance, glideRequestsProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectRepository(SearchUsernameFragment fragment, ApiService repository) {
        fragment.repository = repository;
    }

    public static void injectGlideRequests(SearchUsernameFragment fragment, RequestManager glideRequests) {
        fragment.glideRequests = glideRequests;
    }

    public static void injectRetrofit(SearchUsernameFragment fragment, Retrofit retrofit) {
        fragment.retrofit = retrofit;
    }
}
