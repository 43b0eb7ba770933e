/*
 * Dagger members injector that sets an EditProfileFragment's dataManager and retrofit fields,
 * calling get() on each provider for every injectMembers() call.
 */
package co.brivedex.synapps.editprofile;

import co.brivedex.synapps.api.ApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class EditProfileFragmentInjector implements dagger.MembersInjector<EditProfileFragment> {

    private final Provider<ApiService> dataManagerProvider;
    private final Provider<Retrofit> retrofitProvider;

    public EditProfileFragmentInjector(Provider<ApiService> dataManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        // EditProfileFragment.onCreate() needs dataManager set here before it constructs its
        // presenter.
        injectDataManager(instance, dataManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * This assigns the field directly, which is possible only because the fragment leaves it
     * package-private in this package.
     */
    public static void injectDataManager(EditProfileFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(EditProfileFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
