/*
 * Gson model of one chat message: text, flags and date, plus an optional attached PostModel and a
 * nested MessageUser.
 */
package co.brivedex.synapps.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.PostModel;

public class Message {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("message")
    private String text;
    @Expose
    @SerializedName("is_seen")
    private int seen;
    /**
     * Read as a double, so a numeric date with a fraction or of any size parses; a missing key
     * leaves 0.
     */
    @Expose
    @SerializedName("date")
    private double date;
    /**
     * Kept as the raw int sent by the server; getMeSender returns it unconverted, so callers
     * compare the number themselves.
     */
    @Expose
    @SerializedName("is_me_sender")
    private int meSender;
    @Expose
    @SerializedName("post")
    private PostModel post;
    @Expose
    @SerializedName("user")
    private MessageUser user;

    public int getMeSender() {
        return meSender;
    }

    public String getText() {
        return text;
    }

    public PostModel getPost() {
        return post;
    }

    public MessageUser getUser() {
        return user;
    }
}
