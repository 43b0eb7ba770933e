package co.brivedex.synapps.boost;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Static setters that write the package-private fields directly, with no null check.
 */
public final class BoostFragmentInjector implements dagger.MembersInjector<BoostFragment> {

    @Override
    public void injectMembers(BoostFragment instance) {
    }

    public static void injectDataManager(BoostFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(BoostFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
