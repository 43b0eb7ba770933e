package co.brivedex.synapps.fragments.customerProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import retrofit2.r;

/**
 * Injects the fields of {@link CustomerProfileActivity}.
 */
public final class CustomerProfileActivityMembersInjector implements d.b_2<CustomerProfileActivity> {

    /**
     * Sets the field retrofit.
     */
    public static void injectRetrofit(CustomerProfileActivity customerProfileActivity, r retrofit) {
        // Plain assignment with no null check, so a null argument leaves the field null. The field
        // must be visible from this package.
        customerProfileActivity.retrofit = retrofit;
    }

    /**
     * Sets the field apiService with {@link ApiService}
     */
    public static void injectApiService(CustomerProfileActivity customerProfileActivity, ApiService apiService) {
        // Same rule: the instance is stored exactly as passed.
        customerProfileActivity.apiService = apiService;
    }

    /**
     * Sets the field glide.
     */
    public static void injectGlide(CustomerProfileActivity customerProfileActivity, j glide) {
        customerProfileActivity.glide = glide;
    }
}
