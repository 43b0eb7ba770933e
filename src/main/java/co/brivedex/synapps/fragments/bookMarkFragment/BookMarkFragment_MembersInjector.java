/*
 * Fills BookMarkFragment's three dependency fields from Dagger providers. injectMembers takes one
 * value from each provider, in the order request manager, Retrofit, ApiService, and passes it to
 * the matching static setter. Because those setters assign the fields directly from another class,
 * the fragment's fields cannot be private. The fragment triggers this through the app component's
 * inject call at the start of onCreate.
 */
package co.brivedex.synapps.fragments.bookMarkFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BookMarkFragment_MembersInjector implements MembersInjector<BookMarkFragment> {
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiService> dataManagerProvider;

    public BookMarkFragment_MembersInjector(Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider, Provider<ApiService> dataManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.retrofitProvider = retrofitProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(BookMarkFragment instance) {
        injectRequestManager(instance, requestManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectRequestManager(BookMarkFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectRetrofit(BookMarkFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectDataManager(BookMarkFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }
}
