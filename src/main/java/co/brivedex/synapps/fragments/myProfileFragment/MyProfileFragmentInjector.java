package co.brivedex.synapps.fragments.myProfileFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.r;

/**
 * Writes injected values straight into MyProfileFragment fields, which is why retrofit,
 * requestManager and profileService are not private.
 */
public final class MyProfileFragmentInjector implements d.b_2<MyProfileFragment> {
    public MyProfileFragmentInjector() {
    }

    public static void injectRetrofit(MyProfileFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectRequestManager(MyProfileFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectProfileService(MyProfileFragment instance, ApiService profileService) {
        instance.profileService = profileService;
    }
}
