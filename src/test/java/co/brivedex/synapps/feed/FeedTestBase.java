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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.Map;


import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.core.bottomBar.BottomNavigationViewEx;
import co.brivedex.synapps.dialogs.customerPostInformationDialog.CustomerPostInformationDialog;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialog;
import co.brivedex.synapps.fragments.commentsFragment.CommentsFragment;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Other accounts act through the API as their app would; the test user acts through the screens. */
abstract class FeedTestBase extends BackendTest {

    /** The user id behind a token. */
    protected int idOf(String token) {
        return get(token, "api/user").optJSONObject("data").optInt("id");
    }

    /** Shares a post as the token's owner, with a picture (or a clip) sent as multipart; returns its id. */
    protected int share(String token, String caption, boolean video) {
        return share(token, caption, video, "[]");
    }

    /** The same, with people tagged ("[id,...]"). */
    protected int share(String token, String caption, boolean video, String peoples) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("peoples", peoples)
                .addFormDataPart("post_type", video ? "video" : "image")
                .addFormDataPart("caption", caption)
                .addFormDataPart("is_comment_enable", "1")
                .addFormDataPart("width", "8").addFormDataPart("height", "8")
                .addFormDataPart("contents", video ? "clip.mp4" : "pet.png",
                        RequestBody.create(MediaType.parse(video ? "video/mp4" : "image/png"), video ? new byte[64] : PNG));
        if (video) {
            b.addFormDataPart("thumbnail", "thumb.png", RequestBody.create(MediaType.parse("image/png"), PNG));
        }
        return send(token, "POST", "api/user/posts", b.build()).optJSONObject("data").optInt("id");
    }

    protected void follow(String token, int userId) {
        get(token, "api/user/follow/" + userId);
    }

    /** The post as its owner (or anyone who can see it) reads it from the server. */
    protected JSONObject post(String token, int postId) {
        return get(token, "api/user/posts/" + postId);
    }

    /** From the main screen: the bottom bar's home item, as a user taps it; returns the feed once shown. */
    protected static HomeFragment openHome(MainActivity main) {
        BottomNavigationViewEx bar = main.findViewById(R.id.bottomBar);
        bar.setSelectedItemId(R.id.ic_home);
        waitUntil("the home feed", () -> shown(main, HomeFragment.class) != null && shown(main, HomeFragment.class).isVisible());
        return shown(main, HomeFragment.class);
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

    /** A row's comment button: the comments screen's list, once it shows this many rows. */
    protected static RecyclerView openComments(MainActivity main, View row, int count) {
        row.findViewById(R.id.commentButton).performClick();
        waitUntil("the comments screen", () -> shown(main, CommentsFragment.class) != null);
        RecyclerView rows = shown(main, CommentsFragment.class).getView().findViewById(R.id.recycler);
        waitUntil("the comment rows", () -> rows.getAdapter().getItemCount() == count);
        layout(rows);
        return rows;
    }

    /** A row's menu (the own post's or another's) -> this item. */
    protected static void postMenu(View row, Class<? extends androidx.fragment.app.DialogFragment> menu, int item) {
        row.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog((FragmentActivity) row.getContext(), menu).getView().findViewById(item).performClick();
    }

    /** A post's menu -> report: the report dialog, once the server's reasons are listed. */
    protected static ReportPostDialog openReport(RecyclerView list, String caption) {
        MainActivity main = (MainActivity) list.getContext();
        postMenu(rowWithCaption(list, caption), CustomerPostInformationDialog.class, R.id.report);
        shadowOf(Looper.getMainLooper()).idle();
        ReportPostDialog report = dialog(main, ReportPostDialog.class);
        RecyclerView reasons = report.getView().findViewById(R.id.recycler);
        waitUntil("the reasons", () -> reasons.getAdapter().getItemCount() == 6);
        return report;
    }

    /** Comments of a post as the token's owner reads them. */
    protected org.json.JSONArray comments(String token, int postId) {
        return get(token, "api/user/posts/" + postId + "/comments").optJSONArray("data");
    }

    protected JSONObject comment(String token, int postId, String words) {
        return call(token, "POST", "api/user/posts/" + postId + "/comments", Map.of("comment", words, "reply_to", "0"))
                .optJSONObject("data");
    }

    protected static MainActivity main() {
        Activity screen = launch();
        assertNotNull(screen);
        return (MainActivity) screen;
    }
}
