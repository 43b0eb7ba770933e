package co.brivedex.synapps.fragments.hashTagFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Static setters used to fill the fragment's injected fields.
 */
public final class HashTagFragment_MembersInjector implements b_2<HashTagFragment> {
    public static void injectApi(HashTagFragment instance, ApiService api) {
        instance.api = api;
    }

    public static void injectRequestManager(HashTagFragment instance, j glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(HashTagFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
