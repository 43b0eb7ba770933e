package co.brivedex.synapps.editprofile;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

/**
 * Static setters that write the package-private fields directly, with no null check.
 */
public final class EditProfileFragmentInjector implements dagger.MembersInjector<EditProfileFragment> {

    @Override
    public void injectMembers(EditProfileFragment instance) {
    }

    public static void injectDataManager(EditProfileFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(EditProfileFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
