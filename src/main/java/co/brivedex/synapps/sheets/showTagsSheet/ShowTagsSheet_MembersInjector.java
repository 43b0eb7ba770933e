package co.brivedex.synapps.sheets.showTagsSheet;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

/**
 * Writes the field directly. This is why requestManager is package-visible rather than private.
 */
public final class ShowTagsSheet_MembersInjector implements MembersInjector<ShowTagsSheet> {

    @Override
    public void injectMembers(ShowTagsSheet instance) {
    }

    public static void injectRequestManager(ShowTagsSheet instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
