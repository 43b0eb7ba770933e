package co.brivedex.synapps.fragments.tagsFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import d.b_2;

import retrofit2.r;

/**
 * Assigns TagsFragment fields directly, so they must stay non-private and in this package.
 */
public final class TagsFragment_MembersInjector implements b_2<TagsFragment> {


    public static void injectDataManager(TagsFragment instance, ApiService dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectRetrofit(TagsFragment instance, r retrofit) {
        instance.retrofit = retrofit;
    }


    /**
     * glide must be set before c() builds the PostAdapter, which is why injection runs first
     * there.
     */
    public static void injectGlide(TagsFragment instance, RequestManager glide) {
        instance.glide = glide;
    }
}
