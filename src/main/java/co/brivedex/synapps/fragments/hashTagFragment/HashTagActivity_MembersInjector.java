package co.brivedex.synapps.fragments.hashTagFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Static setters used to fill the activity's injected fields.
 */
public final class HashTagActivity_MembersInjector implements b_2<HashTagActivity> {
    public static void injectApi(HashTagActivity instance, ApiService api) {
        instance.api = api;
    }

    public static void injectRequestManager(HashTagActivity instance, j glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(HashTagActivity instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
