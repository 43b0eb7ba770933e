package co.brivedex.synapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.json.JSONObject;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import co.brivedex.synapps.base.SessionStore;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import backend.BackendServer;

/** Runs each test against a fresh backend replacement on 127.0.0.1, which the app reaches through its settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static final String PASSWORD = "secret1";
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        String url = server.start();
        System.setProperty("synapps.api.url", url);
        System.setProperty("synapps.media.url", url);
        // ButterKnife ignores clicks until a runnable on the main looper re-enables them; a test that
        // ended right after a click dropped that runnable with its looper, so enable them again here.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Makes an account and leaves the saved session that a login leaves (token, main page); returns the user id. */
    protected int signIn(String username) throws IOException {
        int id = server.createUser(username, PASSWORD, null, username + "@mail.test");
        Request login = new Request.Builder().url(server.url() + "api/login")
                .post(new FormBody.Builder().add("username", username).add("password", PASSWORD).build()).build();
        try (okhttp3.Response answer = new OkHttpClient().newCall(login).execute()) {
            SessionStore.setToken(new JSONObject(answer.body().string()).getJSONObject("data").getString("access_token"));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        SessionStore.setPage("MainPage");
        return id;
    }

    /** Starts the launcher activity as Android does, and follows the screens it opens. */
    protected static Activity launch() {
        Activity splash = Robolectric.buildActivity(co.brivedex.synapps.activities.blankSplash.BlankSplash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return follow(splash);
    }

    /** Opens the activity that the given one started last (null when it started none). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: answers arrive on Rx's io threads, then post to it. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
