/*
 * Dagger members injector that fills SinglePostActivity's postService, glide and retrofit fields
 * from their providers. injectMembers asks each provider once per call, in that order, and hands
 * each value to a static setter that assigns the package-private field directly. The activity
 * therefore has to call inject before it reads any of the three.
 */
package co.brivedex.synapps.fragments.singlePostFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SinglePostActivityMembersInjector implements MembersInjector<SinglePostActivity> {
    private final Provider<ApiService> postServiceProvider;
    private final Provider<RequestManager> glideProvider;
    private final Provider<Retrofit> retrofitProvider;

    public SinglePostActivityMembersInjector(Provider<ApiService> postServiceProvider, Provider<RequestManager> glideProvider, Provider<Retrofit> retrofitProvider) {
        this.postServiceProvider = postServiceProvider;
        this.glideProvider = glideProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Providers are asked only at injection time, so each provider's scope decides whether
     * instances are shared between screens.
     */
    @Override
    public void injectMembers(SinglePostActivity instance) {
        injectPostService(instance, postServiceProvider.get());
        injectGlide(instance, glideProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectPostService(final SinglePostActivity instance, final ApiService postService) {
        instance.postService = postService;
    }

    public static void injectGlide(final SinglePostActivity instance, final RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(final SinglePostActivity instance, final Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
