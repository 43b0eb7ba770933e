/*
 * Copies a Retrofit, a Glide RequestManager and an ApiService from providers into a
 * MyProfileFragment's package-visible fields. injectMembers takes one instance from each provider,
 * in that order, and passes it to the static setters. MyProfileFragment.onCreate builds its
 * presenter from profileService, so these fields must be filled first. injectMembers needs the
 * providers from the three-argument constructor, because the no-argument constructor leaves them
 * unset.
 */
package co.brivedex.synapps.fragments.myProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class MyProfileFragmentInjector implements dagger.MembersInjector<MyProfileFragment> {
    private Provider<Retrofit> retrofitProvider;
    private Provider<RequestManager> requestManagerProvider;
    private Provider<ApiService> profileServiceProvider;

    public MyProfileFragmentInjector(Provider<Retrofit> retrofitProvider, Provider<RequestManager> requestManagerProvider, Provider<ApiService> profileServiceProvider) {
        this.retrofitProvider = retrofitProvider;
        this.requestManagerProvider = requestManagerProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public void injectMembers(MyProfileFragment instance) {
        injectRetrofit(instance, retrofitProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
        injectProfileService(instance, profileServiceProvider.get());
    }

    public MyProfileFragmentInjector() {
    }

    public static void injectRetrofit(MyProfileFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectRequestManager(MyProfileFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectProfileService(MyProfileFragment instance, ApiService profileService) {
        instance.profileService = profileService;
    }
}
