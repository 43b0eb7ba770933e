/*
 * Assigns TagsFragment's three injected fields from Dagger providers. injectMembers takes one
 * value from each provider per call. It writes each value into the package-private field through
 * the static setters, which can also be called directly with a value the caller already has.
 */
package co.brivedex.synapps.fragments.tagsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TagsFragment_MembersInjector implements MembersInjector<TagsFragment> {
    private final Provider<ApiService> dataManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RequestManager> glideProvider;

    public TagsFragment_MembersInjector(Provider<ApiService> dataManagerProvider, Provider<Retrofit> retrofitProvider, Provider<RequestManager> glideProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.retrofitProvider = retrofitProvider;
        this.glideProvider = glideProvider;
    }

    @Override
    public void injectMembers(TagsFragment instance) {
        // Whether get() returns a new or a shared instance depends on the provider's scope. This
        // class keeps no copies.
        injectDataManager(instance, dataManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectGlide(instance, glideProvider.get());
    }


    public static void injectDataManager(TagsFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(TagsFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }


    /**
     * glide must be set before onCreate() builds the PostAdapter, which is why injection runs first
     * there.
     */
    public static void injectGlide(TagsFragment instance, RequestManager glide) {
        instance.glide = glide;
    }
}
