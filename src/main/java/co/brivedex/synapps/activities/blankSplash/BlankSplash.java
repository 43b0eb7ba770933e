/*
 * Acts as a screen with no layout of its own: it reads the saved session page name and opens the
 * matching screen, sending any unlisted name to login.
 */
package co.brivedex.synapps.activities.blankSplash;

import android.os.Bundle;

import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.SessionStore;

public class BlankSplash extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The token value returned here is not stored or checked.
        SessionStore.getToken();

        // A switch on a String compares with equals, so a null page name throws
        // NullPointerException before any case is tried.
        switch (SessionStore.getPage()) {
            case "MainPage":
                ActivityLauncher.launchMain(BlankSplash.this);
                break;
            case "VerifyEmailPage":
                ActivityLauncher.launchVerifyEmail(BlankSplash.this, false);
                break;
            case "VerifyPhonePage":
                ActivityLauncher.launchVerifyPhone(BlankSplash.this, false);
                break;
            case "RegisterPasswordPage":
                ActivityLauncher.launchRegisterPassword(BlankSplash.this);
                break;
            case "RegisterProfilePage":
                ActivityLauncher.launchRegisterProfile(BlankSplash.this);
                break;
            case "PickProfilePicturePage":
                ActivityLauncher.launchRegisterPickerPicture(BlankSplash.this);
                break;
            case "SubmitLocationPage":
                ActivityLauncher.launchSubmitMyLocation(BlankSplash.this);
                break;
            // Any name not listed above, including an empty one, lands on login.
            default:
                ActivityLauncher.launchLogin(BlankSplash.this);

        }
    }
}
