/*
 * Copies three dependencies into a CustomerProfileActivity. Each injectMembers call pulls one
 * instance from each provider and hands it to the matching static setter. The setters assign
 * fields directly, so the activity's retrofit, apiService and glide fields must be visible from
 * this package. The setters can also be called on their own to fill a single field.
 */
package co.brivedex.synapps.fragments.customerProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Injects the fields of {@link CustomerProfileActivity}.
 */
public final class CustomerProfileActivityMembersInjector implements dagger.MembersInjector<CustomerProfileActivity> {
    /**
     * Source of the retrofit field, asked once per injectMembers call.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<RequestManager> glideProvider;

    public CustomerProfileActivityMembersInjector(Provider<Retrofit> retrofitProvider, Provider<ApiService> apiServiceProvider, Provider<RequestManager> glideProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.glideProvider = glideProvider;
    }

    @Override
    public void injectMembers(CustomerProfileActivity instance) {
        // Order is retrofit, then apiService, then glide. Whether a repeat injection gets the same
        // instances depends on each provider's own scoping.
        injectRetrofit(instance, retrofitProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectGlide(instance, glideProvider.get());
    }

    /**
     * Sets the field retrofit.
     */
    public static void injectRetrofit(CustomerProfileActivity customerProfileActivity, Retrofit retrofit) {
        customerProfileActivity.retrofit = retrofit;
    }

    /**
     * Sets the field apiService with {@link ApiService}
     */
    public static void injectApiService(CustomerProfileActivity customerProfileActivity, ApiService apiService) {
        customerProfileActivity.apiService = apiService;
    }

    /**
     * Sets the field glide.
     */
    public static void injectGlide(CustomerProfileActivity customerProfileActivity, RequestManager glide) {
        customerProfileActivity.glide = glide;
    }
}
