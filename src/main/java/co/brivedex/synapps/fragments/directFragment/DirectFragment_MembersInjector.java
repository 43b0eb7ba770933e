/*
 * Sets DirectFragment's three package-visible dependency fields from providers. On each
 * injectMembers call it takes one value from each provider, in the order repository, glide,
 * retrofit. The static helpers set one field at a time. Each helper writes the value it is given
 * straight into the field, with no checks.
 */
package co.brivedex.synapps.fragments.directFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DirectFragment_MembersInjector implements MembersInjector<DirectFragment> {
    private final Provider<ApiService> repositoryProvider;
    private final Provider<RequestManager> glideProvider;
    private final Provider<Retrofit> retrofitProvider;

    public DirectFragment_MembersInjector(Provider<ApiService> repositoryProvider, Provider<RequestManager> glideProvider, Provider<Retrofit> retrofitProvider) {
        this.repositoryProvider = repositoryProvider;
        this.glideProvider = glideProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(DirectFragment instance) {
        injectRepository(instance, repositoryProvider.get());
        injectGlide(instance, glideProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectRepository(DirectFragment instance, ApiService repository) {
        instance.repository = repository;
    }

    public static void injectGlide(DirectFragment instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(DirectFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
