/*
 * Dagger members injector that sets a PromotePostFragment's dataManager and retrofit fields,
 * calling get() on each provider for every injectMembers() call.
 */
package co.brivedex.synapps.promotepost;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PromotePostFragmentInjector implements dagger.MembersInjector<PromotePostFragment> {

    private final Provider<ApiService> dataManagerProvider;
    private final Provider<Retrofit> retrofitProvider;

    public PromotePostFragmentInjector(Provider<ApiService> dataManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(PromotePostFragment instance) {
        // PromotePostFragment.onCreate() needs dataManager set here before it constructs its
        // presenter.
        injectDataManager(instance, dataManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * This assigns the field directly, which is possible only because the fragment keeps it
     * package-private in this package.
     */
    public static void injectDataManager(PromotePostFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(PromotePostFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
