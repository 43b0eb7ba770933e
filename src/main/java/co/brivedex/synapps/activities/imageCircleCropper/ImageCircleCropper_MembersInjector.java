/*
 * Supplies the cropper activity's apiService and retrofit fields from two providers. injectMembers
 * fetches one value from each provider per call and writes it straight into the package-visible
 * field through the matching static setter. The fields are therefore set only when the injection
 * call in onCreate runs.
 */
package co.brivedex.synapps.activities.imageCircleCropper;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ImageCircleCropper_MembersInjector implements MembersInjector<ImageCircleCropper> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Retrofit> retrofitProvider;

    public ImageCircleCropper_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(ImageCircleCropper instance) {
        injectApiService(instance, apiServiceProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectApiService(ImageCircleCropper instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ImageCircleCropper instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
