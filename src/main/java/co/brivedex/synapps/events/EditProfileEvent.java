/*
 * Carries the updated EditProfileModel that the dialog posts on EventBus after a successful
 * switch.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.EditProfileModel;

public class EditProfileEvent {

    private EditProfileModel profile;

    public EditProfileEvent(EditProfileModel profile) {
        this.profile = profile;
    }

    public EditProfileModel getProfile() {
        return profile;
    }
}
