package co.brivedex.synapps.fragments.directFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Static setters that write the fragment's injected fields. The fields are package-private so
 * these methods can assign them.
 */
public final class DirectFragment_MembersInjector implements b_2<DirectFragment> {

    public static void injectRepository(DirectFragment instance, ApiService repository) {
        instance.repository = repository;
    }

    public static void injectGlide(DirectFragment instance, j glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(DirectFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
