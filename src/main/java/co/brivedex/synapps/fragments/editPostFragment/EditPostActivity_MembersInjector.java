package co.brivedex.synapps.fragments.editPostFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

/**
 * Assigns services straight into EditPostActivity's package-private fields, so it must stay in
 * that package.
 */
public final class EditPostActivity_MembersInjector implements d.b_2<EditPostActivity> {


    public static void injectPostRepository(
            EditPostActivity instance, ApiService postRepository) {
        instance.postRepository = postRepository;
    }

    public static void injectGlide(EditPostActivity instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(
            EditPostActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
