/*
 * Fills the two package-private dependency fields of an existing UpdateLocation under Dagger's
 * MembersInjector contract. injectMembers takes one value from each Provider and passes it to the
 * matching static setter, which can also be called on its own.
 */
package co.brivedex.synapps.activities.registerLocation;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UpdateLocationMembersInjector
        implements
        MembersInjector<UpdateLocation> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;

    public UpdateLocationMembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(UpdateLocation instance) {
        // The provider is asked on every call, so whether the instance is shared depends on the
        // provider.
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectApiService(UpdateLocation instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(UpdateLocation instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
