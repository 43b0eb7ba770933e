/*
 * Fills three fields of a CustomerProfileFragment: injectMembers asks each provider once and
 * passes the result to a static setter that assigns the field directly. Field names differ from
 * the types they receive: profileRepository takes the ApiService, imageLoader the RequestManager
 * and apiClient the Retrofit instance.
 */
package co.brivedex.synapps.fragments.customerProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Injects the fields of {@link CustomerProfileFragment}.
 */
public final class CustomerProfileFragmentMembersInjector implements dagger.MembersInjector<CustomerProfileFragment> {
    /**
     * Supplies the ApiService that ends up in the fragment's profileRepository field; there is no
     * separate repository type here.
     */
    private final Provider<ApiService> profileRepositoryProvider;
    private final Provider<RequestManager> imageLoaderProvider;
    private final Provider<Retrofit> apiClientProvider;

    public CustomerProfileFragmentMembersInjector(Provider<ApiService> profileRepositoryProvider, Provider<RequestManager> imageLoaderProvider, Provider<Retrofit> apiClientProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public void injectMembers(CustomerProfileFragment instance) {
        // Assignment order is profileRepository, imageLoader, apiClient. Nothing checks the
        // provider results, so whatever a provider returns, null included, lands in the field as
        // is.
        injectProfileRepository(instance, profileRepositoryProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectApiClient(instance, apiClientProvider.get());
    }

    /**
     * Sets the field profileRepository with {@link ApiService}
     */
    public static void injectProfileRepository(CustomerProfileFragment customerProfileFragment, ApiService apiService) {

        customerProfileFragment.profileRepository = apiService;
    }

    /**
     * Sets the field imageLoader.
     */
    public static void injectImageLoader(CustomerProfileFragment customerProfileFragment, RequestManager imageLoader) {

        customerProfileFragment.imageLoader = imageLoader;

    }

    /**
     * Sets the field apiClient.
     */
    public static void injectApiClient(CustomerProfileFragment customerProfileFragment, Retrofit retrofit) {

        customerProfileFragment.apiClient = retrofit;

    }
}
