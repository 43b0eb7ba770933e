package co.brivedex.synapps.fragments.myProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.r;

/**
 * Writes injected dependencies straight into fields of MyProfileActivity, so those fields cannot
 * be private.
 */
public final class MyProfileActivityInjector implements d.b_2<MyProfileActivity> {
    public MyProfileActivityInjector() {
    }

    public static void injectRetrofit(MyProfileActivity instance, r retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectGlide(MyProfileActivity instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectProfileRepository(MyProfileActivity instance, ApiService profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
