package co.brivedex.synapps.fragments.suggestionsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.r;

/**
 * Writes SuggestionsFragment fields directly. Making them private or moving the class out of this
 * package breaks these setters.
 */
public final class SuggestionsFragment_MembersInjector implements d.b_2<SuggestionsFragment> {


    public static void injectDataManager(SuggestionsFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(SuggestionsFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }


    public static void injectGlide(SuggestionsFragment instance, RequestManager glide) {
        instance.glide = glide;
    }
}
