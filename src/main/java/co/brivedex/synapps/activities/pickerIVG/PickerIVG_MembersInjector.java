package co.brivedex.synapps.activities.pickerIVG;

import com.bumptech.glide.j;
import com.bumptech.glide.request.h;

import dagger.MembersInjector;

/**
 * Writes glideRequestManager and requestOptions directly, so they must stay non-private on
 * PickerIVG.
 */
public final class PickerIVG_MembersInjector implements MembersInjector<PickerIVG> {

    public static void injectGlideRequestManager(PickerIVG instance, j glideRequestManager) {
        instance.glideRequestManager = glideRequestManager;
    }

    public static void injectRequestOptions(PickerIVG instance, h requestOptions) {
        instance.requestOptions = requestOptions;
    }

}
