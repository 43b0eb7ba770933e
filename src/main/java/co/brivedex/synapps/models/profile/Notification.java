/*
 * Gson-mapped notification made of a type string, a nested NotificationData payload and two
 * timestamps.
 */
package co.brivedex.synapps.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private NotificationData data;
    /**
     * A long, unlike the double timestamps in other models: 1600 parses, but a fractional JSON
     * value such as 1600.5 makes Gson's read of this field fail.
     */
    @SerializedName("created_at")
    @Expose
    private long createdAt;
    @SerializedName("updated_at")
    @Expose
    private long updatedAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public NotificationData getData() {
        return data;
    }
}
