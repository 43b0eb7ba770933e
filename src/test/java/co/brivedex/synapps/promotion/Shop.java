package co.brivedex.synapps.promotion;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import backend.BackendServer;
import co.brivedex.synapps.R;
import co.brivedex.synapps.base.SessionStore;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the promotion tests share: the shown fragment, a list row, the last toast, and calls as the signed-in user. */
final class Shop {
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** A 1x1 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM40WIFAAOeAYcdYggEAAAAAElFTkSuQmCC");

    private Shop() {
    }

    /** The fragment of this type that is on screen (through nested fragment managers), or null. */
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

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at this position (the list laid out first). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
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

    /** Shares an image post as the signed-in user, as the app does; returns its id. */
    static int post(BackendServer server, String caption) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("post_type", "image").addFormDataPart("caption", caption)
                .addFormDataPart("contents", "p.png", RequestBody.create(MediaType.parse("image/png"), PNG))
                .build();
        JSONObject answer = send(server, new Request.Builder().url(server.url() + "api/user/posts").post(body));
        assertNotNull(answer.toString(), answer.optJSONObject("data"));
        return answer.optJSONObject("data").optInt("id");
    }

    /** One call on the backend replacement as the signed-in user; returns the envelope. */
    static JSONObject call(BackendServer server, String method, String path, Map<String, String> form) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (form == null) {
            return send(server, request.method(method, null));
        }
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        return send(server, request.method(method, body.build()));
    }

    private static JSONObject send(BackendServer server, Request.Builder request) throws IOException {
        request.header("Authorization", SessionStore.getToken());
        try (okhttp3.Response answer = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(answer.body().string());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
