/*
 * Copies three objects from providers into MyProfileActivity's retrofit, glide and
 * profileRepository fields. injectMembers takes one instance from each provider, in that order,
 * and passes it to the matching static setter. The setters can also be called directly with a
 * ready object. injectMembers needs the providers set by the three-argument constructor, because
 * the no-argument one leaves them unset.
 */
package co.brivedex.synapps.fragments.myProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class MyProfileActivityInjector implements dagger.MembersInjector<MyProfileActivity> {
    private Provider<Retrofit> retrofitProvider;
    private Provider<RequestManager> glideProvider;
    private Provider<ApiService> profileRepositoryProvider;

    public MyProfileActivityInjector(Provider<Retrofit> retrofitProvider, Provider<RequestManager> glideProvider, Provider<ApiService> profileRepositoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.glideProvider = glideProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public void injectMembers(MyProfileActivity instance) {
        injectRetrofit(instance, retrofitProvider.get());
        injectGlide(instance, glideProvider.get());
        injectProfileRepository(instance, profileRepositoryProvider.get());
    }

    public MyProfileActivityInjector() {
    }

    public static void injectRetrofit(MyProfileActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectGlide(MyProfileActivity instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectProfileRepository(MyProfileActivity instance, ApiService profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
