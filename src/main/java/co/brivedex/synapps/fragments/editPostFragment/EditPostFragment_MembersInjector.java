/*
 * Copies three dependencies from Dagger providers into an EditPostFragment. injectMembers resolves
 * each provider once per call and passes the value to a static setter that writes the fragment's
 * package-visible field, in the order api, request manager, retrofit.
 */
package co.brivedex.synapps.fragments.editPostFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class EditPostFragment_MembersInjector implements dagger.MembersInjector<EditPostFragment> {
    private final Provider<ApiService> apiProvider;
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Only the providers are stored here; get() runs inside injectMembers, so whether each
     * injection sees a shared or fresh instance depends on each provider's scope.
     */
    public EditPostFragment_MembersInjector(Provider<ApiService> apiProvider, Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.apiProvider = apiProvider;
        this.requestManagerProvider = requestManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(EditPostFragment instance) {
        injectApi(instance, apiProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectApi(EditPostFragment instance, ApiService api) {
        // The ApiService value goes into the fragment's postRepository field, so that is where the
        // fragment's network calls find it.
        instance.postRepository = api;
    }

    public static void injectRequestManager(EditPostFragment instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectRetrofit(EditPostFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
