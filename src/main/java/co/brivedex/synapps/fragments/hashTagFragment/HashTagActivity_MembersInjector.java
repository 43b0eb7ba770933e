/*
 * Copies three dependencies from Dagger providers into a HashTagActivity. injectMembers resolves
 * each provider once per call and hands the value to a static setter that writes the activity's
 * package-visible field, in the order api, request manager, retrofit.
 */
package co.brivedex.synapps.fragments.hashTagFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class HashTagActivity_MembersInjector implements MembersInjector<HashTagActivity> {
    private final Provider<ApiService> apiProvider;
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Only the providers are stored; nothing is resolved until injectMembers runs.
     */
    public HashTagActivity_MembersInjector(Provider<ApiService> apiProvider, Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.apiProvider = apiProvider;
        this.requestManagerProvider = requestManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(HashTagActivity instance) {
        // The activity calls this through its app component at the start of onCreate, before it
        // reads api or glide.
        injectApi(instance, apiProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectApi(HashTagActivity instance, ApiService api) {
        instance.api = api;
    }

    public static void injectRequestManager(HashTagActivity instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(HashTagActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
