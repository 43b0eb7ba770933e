package co.brivedex.synapps.feed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.core.bottomBar.BottomNavigationViewEx;
import co.brivedex.synapps.dialogs.customerPostInformationDialog.CustomerPostInformationDialog;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialog;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Other accounts act through the API as their app would; the test user acts through the screens. */
abstract class FeedTestBase extends BackendTest {

    /** Makes a finished account and logs it in over HTTP; returns its token. */
    protected String account(String username) throws IOException {
        server.createUser(username, PASSWORD, null, username + "@mail.test");
        return call(null, "api/login", new FormBody.Builder().add("username", username).add("password", PASSWORD).build())
                .optJSONObject("data").optString("access_token");
    }

    /** The saved session's token (the test user's). */
    protected static String mine() {
        return SessionStore.getToken();
    }

    /** GET (body null) or POST to the API as the token's owner; returns the answer's JSON. */
    protected JSONObject call(String token, String path, RequestBody body) throws IOException {
        Request.Builder b = new Request.Builder().url(server.url() + path);
        if (token != null) b.header("Authorization", token.startsWith("Bearer ") ? token : "Bearer " + token);
        if (body != null) b.post(body);
        try (okhttp3.Response answer = new OkHttpClient().newCall(b.build()).execute()) {
            return new JSONObject(answer.body().string());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    protected JSONObject get(String token, String path) throws IOException {
        return call(token, path, null);
    }

    /** The user id behind a token. */
    protected int idOf(String token) throws IOException {
        return get(token, "api/user").optJSONObject("data").optInt("id");
    }

    /** Shares a post as the token's owner, with a picture (or a clip) sent as multipart; returns its id. */
    protected int share(String token, String caption, boolean video) throws IOException {
        return share(token, caption, video, "[]");
    }

    /** The same, with people tagged ("[id,...]"). */
    protected int share(String token, String caption, boolean video, String peoples) throws IOException {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("peoples", peoples)
                .addFormDataPart("post_type", video ? "video" : "image")
                .addFormDataPart("caption", caption)
                .addFormDataPart("is_comment_enable", "1")
                .addFormDataPart("width", "8").addFormDataPart("height", "8")
                .addFormDataPart("contents", video ? "clip.mp4" : "pet.png",
                        RequestBody.create(MediaType.parse(video ? "video/mp4" : "image/png"), video ? new byte[64] : png()));
        if (video) {
            b.addFormDataPart("thumbnail", "thumb.png", RequestBody.create(MediaType.parse("image/png"), png()));
        }
        return call(token, "api/user/posts", b.build()).optJSONObject("data").optInt("id");
    }

    protected void follow(String token, int userId) throws IOException {
        get(token, "api/user/follow/" + userId);
    }

    /** The post as its owner (or anyone who can see it) reads it from the server. */
    protected JSONObject post(String token, int postId) {
        try {
            return get(token, "api/user/posts/" + postId);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] png() throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** From the main screen: the bottom bar's home item, as a user taps it; returns the feed once shown. */
    protected static HomeFragment openHome(MainActivity main) {
        BottomNavigationViewEx bar = main.findViewById(R.id.bottomBar);
        bar.setSelectedItemId(R.id.ic_home);
        waitUntil("the home feed", () -> find(main, HomeFragment.class) != null && find(main, HomeFragment.class).isVisible());
        return find(main, HomeFragment.class);
    }

    /** The first fragment of this type anywhere in the activity, at any depth. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return (T) f;
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Lets the window lay the screen out, so the list's rows exist. */
    protected static void layout(View root) {
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view whose caption (R.id.description) reads the text, or null. */
    protected static View rowWithCaption(RecyclerView list, String caption) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.description);
            if (text != null && caption.equals(text.getText().toString())) return row;
        }
        return null;
    }

    protected static String text(View row, int id) {
        View v = row.findViewById(id);
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }

    /** Launches the app on the home feed and waits for this many rows; returns the feed's list. */
    protected static RecyclerView feed(int rows) {
        HomeFragment home = openHome(main());
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        waitUntil(rows + " feed rows", () -> list.getAdapter().getItemCount() == rows);
        layout(list);
        return list;
    }

    /** Two quick taps in the middle of the view, sent through its window as a finger would. */
    protected static void doubleTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        Window window = ((Activity) view.getContext()).getWindow();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        long[] times = {0, 50, 150, 200};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t + (i < 2 ? 0 : 150), t + times[i], actions[i], x, y, 0);
            window.getCallback().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Taps the first #hashtag of the text, as a finger on its link would. */
    protected static void tapHashtag(TextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A post's menu -> report: the report dialog, once the server's reasons are listed. */
    protected static ReportPostDialog openReport(RecyclerView list, String caption) {
        MainActivity main = (MainActivity) list.getContext();
        rowWithCaption(list, caption).findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(main, CustomerPostInformationDialog.class).getView().findViewById(R.id.report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportPostDialog report = dialog(main, ReportPostDialog.class);
        RecyclerView reasons = report.getView().findViewById(R.id.recycler);
        waitUntil("the reasons", () -> reasons.getAdapter().getItemCount() == 6);
        return report;
    }

    /** The shown dialog of this type in the activity, or null. */
    protected static <T extends androidx.fragment.app.DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        T d = find(activity, type);
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** Comments of a post as the token's owner reads them. */
    protected org.json.JSONArray comments(String token, int postId) {
        try {
            return get(token, "api/user/posts/" + postId + "/comments").getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected JSONObject comment(String token, int postId, String words) throws IOException, JSONException {
        return call(token, "api/user/posts/" + postId + "/comments",
                new FormBody.Builder().add("comment", words).add("reply_to", "0").build()).getJSONObject("data");
    }

    /** The text of the last toast shown (ToastHelper puts it in a custom view), or null. */
    protected static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    protected static MainActivity main() {
        Activity screen = launch();
        assertNotNull(screen);
        return (MainActivity) screen;
    }
}
