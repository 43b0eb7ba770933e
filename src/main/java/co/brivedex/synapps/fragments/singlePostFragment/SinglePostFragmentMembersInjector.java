/*
 * Dagger members injector for SinglePostFragment. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and passes it to the matching static setter. The
 * static setters can also be called on their own to assign a single field.
 */
package co.brivedex.synapps.fragments.singlePostFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Writes the package-private fields directly, so postService, glide and retrofit must not become
 * private. Runs from inject(this) in onCreate().
 */
public final class SinglePostFragmentMembersInjector implements MembersInjector<SinglePostFragment> {
    /**
     * Supplied through the constructor; values are fetched only when injectMembers runs, so an
     * unscoped provider can hand out a new instance on each injection.
     */
    private final Provider<ApiService> postServiceProvider;
    private final Provider<RequestManager> glideProvider;
    private final Provider<Retrofit> retrofitProvider;

    public SinglePostFragmentMembersInjector(Provider<ApiService> postServiceProvider, Provider<RequestManager> glideProvider, Provider<Retrofit> retrofitProvider) {
        this.postServiceProvider = postServiceProvider;
        this.glideProvider = glideProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(SinglePostFragment instance) {
        injectPostService(instance, postServiceProvider.get());
        injectGlide(instance, glideProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectPostService(final SinglePostFragment instance, final ApiService postService) {
        instance.postService = postService;
    }

    public static void injectGlide(final SinglePostFragment instance, final RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(final SinglePostFragment instance, final Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
