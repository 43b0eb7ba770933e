package co.brivedex.synapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.function.BooleanSupplier;

import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import backend.BackendServer;

/** Runs each test against a fresh backend replacement on 127.0.0.1, which the app reaches through its settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static final String PASSWORD = "secret1";
    /** A 1x1 PNG picture. */
    protected static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static final OkHttpClient HTTP = new OkHttpClient();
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
    protected int signIn(String username) {
        int id = server.createUser(username, PASSWORD, null, username + "@mail.test");
        SessionStore.setToken(token(username, PASSWORD));
        SessionStore.setPage("MainPage");
        return id;
    }

    /** The saved session's token (the test user's). */
    protected static String mine() {
        return SessionStore.getToken();
    }

    /** Makes a finished account and logs it in over HTTP; returns its token. */
    protected String account(String username) {
        server.createUser(username, PASSWORD, null, username + "@mail.test");
        return token(username, PASSWORD);
    }

    /** Logs a user in over HTTP, as their own app would, and returns the token. */
    protected String token(String username, String password) {
        return call(null, "POST", "api/login", Map.of("username", username, "password", password))
                .optJSONObject("data").optString("access_token");
    }

    /** One call on the backend replacement as the token's owner (no one when null), with this form or none; returns the answer's envelope. */
    protected JSONObject call(String token, String method, String path, Map<String, String> form) {
        FormBody.Builder body = new FormBody.Builder();
        if (form != null) {
            form.forEach(body::add);
        }
        return send(token, method, path, form == null ? null : body.build());
    }

    /** The same with any body, a multipart one say. */
    protected JSONObject send(String token, String method, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url(server.url() + path).method(method, body);
        if (token != null) {
            request.header("Authorization", token.startsWith("Bearer ") ? token : "Bearer " + token);
        }
        try (okhttp3.Response answer = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(answer.body().string());
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    protected JSONObject get(String token, String path) {
        return send(token, "GET", path, null);
    }

    /** Shares an image post as this user, people tagged as "[id,...]" (none when null); returns its id. */
    protected int share(String token, String caption, String peoples) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("contents", "p.png", RequestBody.create(MediaType.get("image/png"), PNG))
                .addFormDataPart("post_type", "image").addFormDataPart("caption", caption)
                .addFormDataPart("peoples", peoples == null ? "[]" : peoples);
        return send(token, "POST", "api/user/posts", body.build()).optJSONObject("data").optInt("id");
    }

    /** The fragment of this type that is added and not hidden (searched through nested fragment managers), or null. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
                T inner = shown(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Starts the app on the saved session and waits for the own profile tab to load. */
    protected static MyProfileFragment openMyProfile() {
        return myProfile((FragmentActivity) launch());
    }

    /** The main screen's own profile, once it has loaded. */
    protected static MyProfileFragment myProfile(FragmentActivity main) {
        waitUntil("my profile", () -> shown(main, MyProfileFragment.class) != null
                && shown(main, MyProfileFragment.class).getView().findViewById(R.id.profileView).getVisibility() == View.VISIBLE);
        return shown(main, MyProfileFragment.class);
    }

    /** From the own profile, its setting icon: Settings. */
    protected static SettingFragment openSettings(MyProfileFragment mine) {
        FragmentActivity main = mine.getActivity();
        shadowOf(Looper.getMainLooper()).idle();
        mine.getView().findViewById(R.id.setting).performClick();
        waitUntil("settings", () -> shown(main, SettingFragment.class) != null);
        return shown(main, SettingFragment.class);
    }

    /** The dialog of this type that the activity shows, or null. */
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        T d = shown(activity, type);
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The app's string of this name. */
    protected static String string(Activity screen, String name) {
        return screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName()));
    }

    /** Lets the window lay the screen out, so that a list's rows exist. */
    protected static void layout(View root) {
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast the app showed (its own toast layout), or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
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

    /** Waits until the activity starts another, then opens that one. */
    protected static <T extends Activity> T next(String what, Activity from) {
        waitUntil(what, () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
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
