package co.brivedex.synapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.SessionStore;

public class LoginTest extends BackendTest {

    @Test
    public void logInWithUsername() {
        server.createUser("rex", PASSWORD, "09121234567", "rex@mail.test");
        Activity login = launch();
        assertTrue(login instanceof Login);
        ((EditText) login.findViewById(R.id.UsernameLogin)).setText("rex");
        ((EditText) login.findViewById(R.id.PasswordLogin)).setText(PASSWORD);
        login.findViewById(R.id.SubmitLogin).performClick();
        waitUntil("login", () -> SessionStore.getToken().startsWith("Bearer "));
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.text)).getText().toString();
    }
}
