/*
 * Writes injected values into the chat screen's package-visible fields. injectMembers takes one
 * value from each provider per call and passes it to the static setters, which assign apiService,
 * retrofit and requestManager directly on the activity.
 */
package co.brivedex.synapps.activities.singleChat;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SingleChat_MembersInjector implements MembersInjector<SingleChat> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RequestManager> requestManagerProvider;

    public SingleChat_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider, Provider<RequestManager> requestManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    /**
     * requestManager must be set before setupViews loads the profile photo with it, which holds
     * because onCreate injects first.
     */
    @Override
    public void injectMembers(SingleChat instance) {
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
    }

    public static void injectApiService(SingleChat chat, ApiService ultimative) {
        chat.apiService = ultimative;
    }

    public static void injectRetrofit(SingleChat chat, Retrofit retrofit) {
        chat.retrofit = retrofit;
    }

    /**
     * Static, like the other setters, so a single field can be assigned without a provider.
     */
    public static void injectRequestManager(SingleChat chat, RequestManager requestManager) {
        chat.requestManager = requestManager;
    }
}
