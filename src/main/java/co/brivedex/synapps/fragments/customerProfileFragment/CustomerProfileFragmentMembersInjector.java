package co.brivedex.synapps.fragments.customerProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import retrofit2.r;

/**
 * Injects the fields of {@link CustomerProfileFragment}.
 */
public final class CustomerProfileFragmentMembersInjector implements d.b_2<CustomerProfileFragment> {

    /**
     * Sets the field profileRepository with {@link ApiService}
     */
    public static void injectProfileRepository(CustomerProfileFragment customerProfileFragment, ApiService apiService) {

        // The field name differs from the type. It receives the ApiService instance, with no null
        // check.
        customerProfileFragment.profileRepository = apiService;
    }

    /**
     * Sets the field imageLoader.
     */
    public static void injectImageLoader(CustomerProfileFragment customerProfileFragment, j imageLoader) {

        // Plain assignment. Whatever is passed, null included, becomes the field value.
        customerProfileFragment.imageLoader = imageLoader;

    }

    /**
     * Sets the field apiClient.
     */
    public static void injectApiClient(CustomerProfileFragment customerProfileFragment, r retrofit) {

        // The parameter is named retrofit but is stored in apiClient.
        customerProfileFragment.apiClient = retrofit;

    }
}
