/*
 * Fills BlockedUsersFragment's three dependency fields from Dagger providers. injectMembers takes
 * one value from each provider, in the order request manager, Retrofit, ApiService, and passes it
 * to the matching static setter. Because those setters write the fields directly from a separate
 * class, the fragment's fields cannot be private. The fragment triggers this through the app
 * component's inject call in onCreate.
 */
package co.brivedex.synapps.fragments.blockedUsersFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BlockedUsersFragment_MembersInjector implements MembersInjector<BlockedUsersFragment> {
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiService> dataManagerProvider;

    public BlockedUsersFragment_MembersInjector(Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider, Provider<ApiService> dataManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.retrofitProvider = retrofitProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each get() returns whatever the provider's binding and scope yield, so calling injectMembers
     * again may assign new instances.
     */
    @Override
    public void injectMembers(BlockedUsersFragment instance) {
        injectRequestManager(instance, requestManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectRequestManager(BlockedUsersFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectRetrofit(BlockedUsersFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectDataManager(BlockedUsersFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }
}
