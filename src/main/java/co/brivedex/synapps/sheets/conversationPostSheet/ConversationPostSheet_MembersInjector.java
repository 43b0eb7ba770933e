/*
 * Dagger members injector that fills ConversationPostSheet's repository, requestManager and
 * retrofit fields. Each injectMembers call takes one instance from each provider, in that order,
 * and writes it into the fields through the static inject methods.
 */
package co.brivedex.synapps.sheets.conversationPostSheet;

import co.brivedex.synapps.api.ApiService;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ConversationPostSheet_MembersInjector implements MembersInjector<ConversationPostSheet> {

    private final Provider<ApiService> repositoryProvider;
    private final Provider<RequestManager> requestManagerProvider;
    private final Provider<Retrofit> retrofitProvider;

    public ConversationPostSheet_MembersInjector(Provider<ApiService> repositoryProvider, Provider<RequestManager> requestManagerProvider, Provider<Retrofit> retrofitProvider) {
        this.repositoryProvider = repositoryProvider;
        this.requestManagerProvider = requestManagerProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(ConversationPostSheet instance) {
        // Each call asks the providers again; whether it gets the same instance depends on how the
        // providers are scoped.
        injectRepository(instance, repositoryProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
        injectRetrofit(instance, retrofitProvider.get());
    }


    /**
     * Supplies the repository that onCreate() hands to the presenter.
     */
    public static void injectRepository(ConversationPostSheet ConversationPostSheet, ApiService s) {
        ConversationPostSheet.repository = s;
    }


    /**
     * This RequestManager loads the profile photo in setupSearchAndList and is passed to the
     * adapter in onCreate.
     */
    public static void injectRequestManager(ConversationPostSheet ConversationPostSheet, RequestManager manager) {
        ConversationPostSheet.requestManager = manager;
    }

    public static void injectRetrofit(ConversationPostSheet sheet, Retrofit retrofitInstance) {
        sheet.retrofit = retrofitInstance;
    }
}
