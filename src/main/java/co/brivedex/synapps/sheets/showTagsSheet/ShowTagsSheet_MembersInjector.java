package co.brivedex.synapps.sheets.showTagsSheet;

import com.bumptech.glide.RequestManager;

import d.b_2;

/**
 * Writes the field directly. This is why requestManager is package-visible rather than private.
 */
public final class ShowTagsSheet_MembersInjector implements b_2<ShowTagsSheet> {
    public static void injectRequestManager(ShowTagsSheet instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
