package co.brivedex.synapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.SessionStore;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Logging in, the forgotten password, changing the password and logging out. */
public class AccountTest extends BackendTest {

    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void logInWithUsernameEmailOrMobile() {
        int id = server.createUser("rex", PASSWORD, "09121234567", "rex@mail.test");
        for (String name : new String[]{"rex", "rex@mail.test", "09121234567"}) {
            SessionStore.setToken("");
            Activity login = launch();
            assertTrue(login instanceof Login);
            type(login, R.id.UsernameLogin, name);
            type(login, R.id.PasswordLogin, PASSWORD);
            click(login.findViewById(R.id.SubmitLogin));
            waitUntil("login as " + name, () -> shadowOf(login).peekNextStartedActivity() != null);
            assertTrue(name, follow(login) instanceof MainActivity);
            assertEquals(id, me(server.url()).optJSONObject("data").optInt("id"));
            assertEquals("MainPage", SessionStore.getPage());
            SessionStore.setPage("BlankPage");
        }
    }

    @Test
    public void loginFieldsAndWrongPasswordShowTheirMessages() {
        server.createUser("rex", PASSWORD, null, "rex@mail.test");
        Activity login = launch();
        String[][] cases = {{"", PASSWORD, "EmptyUsername"}, {"re", PASSWORD, "loginNotValid"},
                {"rex", "", "EmptyPassword"}, {"rex", "abcd", "PasswordNotValid"}};
        for (String[] c : cases) {
            type(login, R.id.UsernameLogin, c[0]);
            type(login, R.id.PasswordLogin, c[1]);
            click(login.findViewById(R.id.SubmitLogin));
            assertEquals(c[2], string(login, c[2]), lastToast());
        }
        type(login, R.id.UsernameLogin, "rex");
        type(login, R.id.PasswordLogin, "wrong-password");
        click(login.findViewById(R.id.SubmitLogin));
        waitUntil("the server's answer", () -> "The password is wrong.".equals(lastToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", SessionStore.getToken());
    }

    // ---- helpers shared with RegistrationTest ----

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void click(android.view.View view) {
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String string(Activity screen, String name) {
        return screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName()));
    }

    /** GET api/user with the session the app saved: the account the backend sees. */
    static JSONObject me(String base) {
        return call(new Request.Builder().url(base + "api/user").header("Authorization", SessionStore.getToken()));
    }

    /** Logs in over HTTP as another device would; returns the envelope. */
    static JSONObject login(String base, String username, String password) {
        return call(new Request.Builder().url(base + "api/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()));
    }

    private static JSONObject call(Request.Builder request) {
        try (okhttp3.Response answer = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(answer.body().string());
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }
}
