package co.brivedex.synapps.fragments.likerFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Writes fields directly, so repository, retrofit and glideManager must stay non-private in
 * ShowLikerActivity.
 */
public final class ShowLikerActivity_MembersInjector implements b_2<ShowLikerActivity> {
    public ShowLikerActivity_MembersInjector() {
    }

    public static void injectRepository(ShowLikerActivity instance, ApiService repository) {
        instance.repository = repository;
    }

    public static void injectGlideManager(ShowLikerActivity instance, j glideManager) {
        instance.glideManager = glideManager;
    }

    public static void injectRetrofit(ShowLikerActivity instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
