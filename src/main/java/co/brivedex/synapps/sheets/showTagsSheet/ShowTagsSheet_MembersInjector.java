/*
 * Assigns ShowTagsSheet's requestManager from a Provider each time injectMembers runs. The static
 * injectRequestManager does the bare assignment and accepts any RequestManager it is given.
 */
package co.brivedex.synapps.sheets.showTagsSheet;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowTagsSheet_MembersInjector implements MembersInjector<ShowTagsSheet> {

    private final Provider<RequestManager> requestManagerProvider;

    public ShowTagsSheet_MembersInjector(Provider<RequestManager> requestManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public void injectMembers(ShowTagsSheet instance) {
        // The provider is asked again on every call.
        injectRequestManager(instance, requestManagerProvider.get());
    }

    public static void injectRequestManager(ShowTagsSheet instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
