/*
 * Copies three provided dependencies into a PostGridFragment. injectMembers asks each provider for
 * one value, in the order request manager, Retrofit, then API service, and passes each value to a
 * static setter that writes one field. The setters can also be called on their own to set a single
 * field. The API service goes into the fragment's field named presenter.
 */
package co.brivedex.synapps.fragments.postsFragments;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PostGridFragmentMembersInjector implements MembersInjector<PostGridFragment> {
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiService> dataManagerProvider;

    public PostGridFragmentMembersInjector(Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider, Provider<ApiService> dataManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
        this.retrofitProvider = retrofitProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(PostGridFragment instance) {
        // Each get() call asks the provider again, so whether the fragment gets a shared or a new
        // instance is up to the provider.
        injectRequestManager(instance, requestManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectRequestManager(PostGridFragment fragment, RequestManager requestManager) {
        // The request manager is stored in glideManager, a field whose name differs from the
        // parameter.
        fragment.glideManager = requestManager;
    }

    public static void injectRetrofit(PostGridFragment fragment, Retrofit retrofit) {
        fragment.retrofit = retrofit;
    }

    public static void injectDataManager(PostGridFragment fragment, ApiService dataManager) {
        fragment.presenter = dataManager;
    }
}
