/*
 * Fills the picker activity's public glideRequestManager and requestOptions fields from two
 * providers. injectMembers takes one value from each provider per call and hands it to the
 * matching static setter, which writes the field directly. Both fields stay null until the
 * injection call in onCreate runs.
 */
package co.brivedex.synapps.activities.pickerIVG;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerIVG_MembersInjector implements MembersInjector<PickerIVG> {
    private final Provider<RequestManager> glideRequestManagerProvider;
    private final Provider<RequestOptions> requestOptionsProvider;

    public PickerIVG_MembersInjector(Provider<RequestManager> glideRequestManagerProvider, Provider<RequestOptions> requestOptionsProvider) {
        this.glideRequestManagerProvider = glideRequestManagerProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    @Override
    public void injectMembers(PickerIVG instance) {
        // Each get() is called once per injection, so the activity receives whatever instance the
        // provider returns at that moment.
        injectGlideRequestManager(instance, glideRequestManagerProvider.get());
        injectRequestOptions(instance, requestOptionsProvider.get());
    }

    public static void injectGlideRequestManager(PickerIVG instance, RequestManager glideRequestManager) {
        instance.glideRequestManager = glideRequestManager;
    }

    public static void injectRequestOptions(PickerIVG instance, RequestOptions requestOptions) {
        instance.requestOptions = requestOptions;
    }

}
