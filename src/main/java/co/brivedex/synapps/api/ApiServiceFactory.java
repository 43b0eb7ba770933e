/*
 * Dagger factory for the ApiService binding: get() fetches a Retrofit from the provider and hands
 * it to ApiServiceModule.createService. Nothing is cached here, so every get() asks the module
 * again.
 */
package co.brivedex.synapps.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;



    public ApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;

        this.retrofitProvider = retrofitProvider;

    }



    public static ApiService provideService(ApiServiceModule module, Retrofit retrofit) {

        ApiService service = module.createService(retrofit);

        // A null result from the module throws NullPointerException with this message instead of
        // reaching the injection site.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");

        return (ApiService) service;

    }



    public static co.brivedex.synapps.api.ApiServiceFactory create(
            ApiServiceModule module, Provider<Retrofit> retrofitProvider) {

        return new co.brivedex.synapps.api.ApiServiceFactory(module, retrofitProvider);

    }



    public static ApiService provideServiceFromProvider(
            ApiServiceModule module, Provider<Retrofit> retrofitProvider) {

        return provideService(module, retrofitProvider.get());

    }



    /**
     * Resolves the Retrofit provider on every call, leaving any scoping to whatever wraps this
     * factory.
     */
    @Override
    public ApiService get() {

        return provideServiceFromProvider(module, retrofitProvider);

    }

}
