/*
 * Assigns SuggestionsFragment's three injected fields from Dagger providers. injectMembers calls
 * get() on each provider once per injection. It writes each value straight into the
 * package-private field, so those fields cannot be private. The static setters can also assign a
 * single field from a value the caller already has.
 */
package co.brivedex.synapps.fragments.suggestionsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SuggestionsFragment_MembersInjector implements dagger.MembersInjector<SuggestionsFragment> {
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RequestManager> glideProvider;

    public SuggestionsFragment_MembersInjector(Provider<ApiService> dataManagerProvider, Provider<Retrofit> retrofitProvider, Provider<RequestManager> glideProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.retrofitProvider = retrofitProvider;
        this.glideProvider = glideProvider;
    }

    @Override
    public void injectMembers(SuggestionsFragment instance) {
        // The three fields are independent of one another. All of them are set before inject(this)
        // returns to onCreate().
        injectDataManager(instance, dataManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectGlide(instance, glideProvider.get());
    }


    public static void injectDataManager(SuggestionsFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(SuggestionsFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }


    public static void injectGlide(SuggestionsFragment instance, RequestManager glide) {
        instance.glide = glide;
    }
}
