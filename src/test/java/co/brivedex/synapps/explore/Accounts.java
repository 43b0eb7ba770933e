package co.brivedex.synapps.explore;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Other people's doings, made over HTTP on the backend replacement as their own apps would. */
final class Accounts {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    private final String base;

    Accounts(String base) {
        this.base = base;
    }

    /** Logs the user in and returns the token. */
    String token(String username, String password) throws Exception {
        return call(new Request.Builder().url(base + "api/login").post(new FormBody.Builder()
                .add("username", username).add("password", password).build()), null)
                .getJSONObject("data").optString("access_token");
    }

    /** Saves profile fields (e.g. pet_type, breeds, lat, long) as the edit-profile form does. */
    JSONObject update(String token, String... fields) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) form.addFormDataPart(fields[i], fields[i + 1]);
        return call(new Request.Builder().url(base + "api/user").post(form.build()), token);
    }

    /** Shares an image post; returns its id. */
    int post(String token, String caption) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("post_type", "image").addFormDataPart("caption", caption)
                .addFormDataPart("contents", "p.png", RequestBody.create(MediaType.get("image/png"), PNG)).build();
        return call(new Request.Builder().url(base + "api/user/posts").post(body), token).getJSONObject("data").getInt("id");
    }

    /** Sends a chat message (postId 0: text only). */
    void send(String token, int to, String message, int postId) throws Exception {
        call(new Request.Builder().url(base + "api/user/conversations/send/" + to).post(new FormBody.Builder()
                .add("message", message).add("post_id", String.valueOf(postId)).build()), token);
    }

    /** Blocks the user. */
    void block(String token, int user) throws Exception {
        call(new Request.Builder().url(base + "api/user/block").post(new FormBody.Builder()
                .add("user_id", String.valueOf(user)).build()), token);
    }

    /** GETs an API path as the user and returns the answer's envelope. */
    JSONObject get(String token, String path) throws Exception {
        return call(new Request.Builder().url(base + path), token);
    }

    private JSONObject call(Request.Builder request, String token) throws Exception {
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (okhttp3.Response answer = HTTP.newCall(request.build()).execute()) {
            JSONObject json = new JSONObject(answer.body().string());
            if (json.getBoolean("error")) throw new IOException(json.getString("message"));
            return json;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
