package co.brivedex.synapps.fragments.editPostFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import retrofit2.r;

/**
 * Static setters used to fill the fragment's injected fields. The API instance goes into the field
 * named postRepository.
 */
public final class EditPostFragment_MembersInjector implements d.b_2<EditPostFragment> {

    public static void injectApi(EditPostFragment instance, ApiService api) {
        instance.postRepository = api;
    }

    public static void injectRequestManager(EditPostFragment instance, j glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(EditPostFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
