/*
 * Shows the submit-my-location layout and offers two exits: Submit opens the register-location
 * screen through ActivityLauncher, and Skip goes straight to the main screen.
 */
package co.brivedex.synapps.activities.submitMyLocation;

import android.os.Bundle;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;

public class SubmitMyLocation extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_my_location);
        // Binding must follow setContentView so the click targets exist in the view tree.
        ButterKnife.bind(this);

    }


    public void Submit() {
        ActivityLauncher.launchRegisterLocation(this);
    }

    public void Skip() {
        ActivityLauncher.launchMain(this);
    }


}
