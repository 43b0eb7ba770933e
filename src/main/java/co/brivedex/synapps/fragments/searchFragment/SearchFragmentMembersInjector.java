/*
 * Copies three provided dependencies into a SearchFragment. injectMembers asks each provider for
 * one value, in the order request manager, Retrofit, then API service, and passes each value to a
 * static setter that writes one field. The setters can also be called on their own to set a single
 * field. Each field has the same name as its parameter.
 */
package co.brivedex.synapps.fragments.searchFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiService> dataManagerProvider;

    public SearchFragmentMembersInjector(Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider, Provider<ApiService> dataManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.retrofitProvider = retrofitProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // Each get() call asks the provider again, so whether the fragment gets a shared or a new
        // instance is up to the provider.
        injectRequestManager(instance, requestManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectRequestManager(SearchFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void injectRetrofit(SearchFragment fragment, Retrofit retrofit) {
        fragment.retrofit = retrofit;
    }

    public static void injectDataManager(SearchFragment fragment, ApiService dataManager) {
        // The fragment reads this field in onCreate to build its presenter, so it must be set
        // before then.
        fragment.dataManager = dataManager;
    }
}
