/*
 * Shows the login layout and, on request, overlays a SignUpFragment in the R.id.fragment
 * container. The transaction is added to the back stack under "Frag", so back removes the sign-up
 * fragment before leaving the activity.
 */
package co.brivedex.synapps.activities.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.fragments.signUpFragment.SignUpFragment;

public class Login extends BaseActivity {

    private void initViews() {

    }

    public void showSignUpFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment, new SignUpFragment());
        transaction.addToBackStack("Frag");
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        initViews();
    }

}
