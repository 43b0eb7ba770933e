/*
 * Sets EditPostActivity's three injected fields from Dagger providers. injectMembers takes one
 * instance from each provider per call and writes it through static setters that assign the
 * package-private fields directly.
 */
package co.brivedex.synapps.fragments.editPostFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class EditPostActivity_MembersInjector implements dagger.MembersInjector<EditPostActivity> {
    private final Provider<ApiService> postRepositoryProvider;
    private final Provider<RequestManager> glideProvider;
    private final Provider<Retrofit> retrofitProvider;

    public EditPostActivity_MembersInjector(Provider<ApiService> postRepositoryProvider, Provider<RequestManager> glideProvider, Provider<Retrofit> retrofitProvider) {
        this.postRepositoryProvider = postRepositoryProvider;
        this.glideProvider = glideProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Fills the repository, then glide, then retrofit. Each get() may return a shared or a new
     * instance, depending on how that provider is bound.
     */
    @Override
    public void injectMembers(EditPostActivity instance) {
        injectPostRepository(instance, postRepositoryProvider.get());
        injectGlide(instance, glideProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }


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
