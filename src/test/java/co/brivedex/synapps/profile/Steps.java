package co.brivedex.synapps.profile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;
import co.brivedex.synapps.R;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the profile tests share: finding the shown screen, and a second user's calls on the backend replacement. */
final class Steps {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Steps() {
    }

    /** The fragment of this type that is on screen (searched through nested fragment managers), or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().isShown()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static <V extends View> V view(Fragment f, int id) {
        V v = f.getView().findViewById(id);
        assertNotNull("view " + f.getResources().getResourceEntryName(id), v);
        return v;
    }

    /** Taps the view; the main looper runs first, as between two real taps (ButterKnife drops a tap in the same frame). */
    static void click(Fragment f, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        view(f, id).performClick();
    }

    static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    static int rows(Fragment f, int recyclerId) {
        RecyclerView list = view(f, recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at this position of the list (laid out first). */
    static View row(Fragment f, int recyclerId, int position) {
        RecyclerView list = view(f, recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The row of the list whose username reads this text (rows laid out first). */
    static View rowOf(Fragment f, int recyclerId, String username) {
        for (int i = 0; i < rows(f, recyclerId); i++) {
            View row = row(f, recyclerId, i);
            TextView name = row.findViewById(R.id.username);
            if (name != null && username.equals(name.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + username);
    }

    /** The dialog of this type that the activity shows, or null. */
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The text of the last toast the app showed (its own toast layout), or null. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView text = toast.getView().findViewById(R.id.text);
        return text.getText().toString();
    }

    /** Logs a user in over HTTP, as the app would, and returns the token. */
    static String token(BackendServer server, String username, String password) throws Exception {
        return call(server, null, "POST", "api/login", Map.of("username", username, "password", password))
                .getJSONObject("data").getString("access_token");
    }

    /** One call on the backend replacement with this user's token; returns the answer's envelope. */
    static JSONObject call(BackendServer server, String token, String method, String path, Map<String, String> form)
            throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        if (form != null) {
            FormBody.Builder body = new FormBody.Builder();
            form.forEach(body::add);
            request.method(method, body.build());
        } else {
            request.method(method, null);
        }
        try (okhttp3.Response answer = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(answer.body().string());
        }
    }

    static JSONObject get(BackendServer server, String token, String path) throws Exception {
        return call(server, token, "GET", path, null);
    }

    /** A small PNG picture. */
    static byte[] png() {
        return android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
    }

    /** Shares an image post as this user; returns its id. */
    static int share(BackendServer server, String token, String caption, String peoples) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("contents", "p.png", RequestBody.create(MediaType.get("image/png"), png()))
                .addFormDataPart("post_type", "image").addFormDataPart("caption", caption)
                .addFormDataPart("peoples", peoples == null ? "[]" : peoples);
        Request request = new Request.Builder().url(server.url() + "api/user/posts")
                .header("Authorization", "Bearer " + token).post(body.build()).build();
        try (okhttp3.Response answer = HTTP.newCall(request).execute()) {
            return new JSONObject(answer.body().string()).getJSONObject("data").getInt("id");
        }
    }
}
