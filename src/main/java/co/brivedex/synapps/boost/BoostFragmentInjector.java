/*
 * Dagger members injector that fills a BoostFragment's dataManager and retrofit fields from two
 * providers.
 */
package co.brivedex.synapps.boost;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BoostFragmentInjector implements dagger.MembersInjector<BoostFragment> {

    private final Provider<ApiService> dataManagerProvider;
    private final Provider<Retrofit> retrofitProvider;

    public BoostFragmentInjector(Provider<ApiService> dataManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(BoostFragment instance) {
        // get() is called on each provider for every injection, so whether fragments share one
        // instance depends on how each Provider is bound.
        injectDataManager(instance, dataManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * This assigns the field directly, which works only because BoostFragment declares it
     * package-private in this same package.
     */
    public static void injectDataManager(BoostFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(BoostFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
