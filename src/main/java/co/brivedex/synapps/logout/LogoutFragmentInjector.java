/*
 * Dagger members injector that fills a LogoutFragment's dataManager and retrofit fields, calling
 * get() on each provider for every injectMembers() call.
 */
package co.brivedex.synapps.logout;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class LogoutFragmentInjector implements dagger.MembersInjector<LogoutFragment> {

    private final Provider<ApiService> dataManagerProvider;
    private final Provider<Retrofit> retrofitProvider;

    public LogoutFragmentInjector(Provider<ApiService> dataManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(LogoutFragment instance) {
        // LogoutFragment.onCreate() relies on dataManager being set here before it builds its
        // presenter.
        injectDataManager(instance, dataManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * This assigns the field directly, which works only because LogoutFragment keeps it
     * package-private in this package.
     */
    public static void injectDataManager(LogoutFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(LogoutFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
