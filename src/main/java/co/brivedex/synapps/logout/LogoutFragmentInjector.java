package co.brivedex.synapps.logout;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Static setters that write the package-private fields directly, with no null check.
 */
public final class LogoutFragmentInjector implements dagger.MembersInjector<LogoutFragment> {

    @Override
    public void injectMembers(LogoutFragment instance) {
    }

    public static void injectDataManager(LogoutFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(LogoutFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
