/*
 * Gson model of one report category with an id, a display title and two timestamps read as
 * doubles; only id and title have getters.
 */
package co.brivedex.synapps.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_at")
    @Expose
    private double createdAt;
    @SerializedName("updated_at")
    @Expose
    private double updatedAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
