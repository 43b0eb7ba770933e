package co.brivedex.synapps.activities.imageCircleCropper;

import co.brivedex.synapps.api.ApiService;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Writes injected values straight into fields, so apiService and retrofit must stay non-private on
 * the activity.
 */
public final class ImageCircleCropper_MembersInjector implements MembersInjector<ImageCircleCropper> {

    public static void injectApiService(ImageCircleCropper instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectRetrofit(ImageCircleCropper instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
