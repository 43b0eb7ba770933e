/*
 * Fills the injected fields of a ShowLikerActivity from three providers. injectMembers asks each
 * provider for one value and passes it to the matching static setter, which writes the
 * package-private field directly. The setters can also be called on their own with a ready value.
 */
package co.brivedex.synapps.fragments.likerFragment;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ShowLikerActivity_MembersInjector implements MembersInjector<ShowLikerActivity> {
    private Provider<ApiService> repositoryProvider;
    private Provider<RequestManager> glideManagerProvider;
    private Provider<Retrofit> retrofitProvider;

    public ShowLikerActivity_MembersInjector(Provider<ApiService> repositoryProvider, Provider<RequestManager> glideManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.repositoryProvider = repositoryProvider;
        this.glideManagerProvider = glideManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * get() is called on each provider every time an activity is injected, so an unscoped provider
     * may hand each activity a new instance.
     */
    @Override
    public void injectMembers(ShowLikerActivity instance) {
        injectRepository(instance, repositoryProvider.get());
        injectGlideManager(instance, glideManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }

    public ShowLikerActivity_MembersInjector() {
    }

    public static void injectRepository(ShowLikerActivity instance, ApiService repository) {
        instance.repository = repository;
    }

    public static void injectGlideManager(ShowLikerActivity instance, RequestManager glideManager) {
        instance.glideManager = glideManager;
    }

    public static void injectRetrofit(ShowLikerActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
