package co.brivedex.synapps.promotepost;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Static setters that write the package-private fields directly, with no null check.
 */
public final class PromotePostFragmentInjector implements dagger.MembersInjector<PromotePostFragment> {

    @Override
    public void injectMembers(PromotePostFragment instance) {
    }

    public static void injectDataManager(PromotePostFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(PromotePostFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
