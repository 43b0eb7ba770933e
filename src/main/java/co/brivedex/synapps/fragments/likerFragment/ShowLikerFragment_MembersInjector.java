package co.brivedex.synapps.fragments.likerFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.j;

import d.b_2;

import retrofit2.r;

/**
 * Writes fields directly, so repository, retrofit and glideManager must stay non-private in
 * ShowLikerFragment.
 */
public final class ShowLikerFragment_MembersInjector implements b_2<ShowLikerFragment> {
    public ShowLikerFragment_MembersInjector() {
    }

    public static void injectRepository(ShowLikerFragment instance, ApiService repository) {
        instance.repository = repository;
    }

    public static void injectGlideManager(ShowLikerFragment instance, j glideManager) {
        instance.glideManager = glideManager;
    }

    public static void injectRetrofit(ShowLikerFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }
}
