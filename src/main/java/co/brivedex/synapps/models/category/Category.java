/*
 * Gson-mapped record of one category: each annotated field takes the JSON value under the key in
 * its SerializedName, and an absent key leaves it at 0 or null.
 */
package co.brivedex.synapps.models.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("deleted_at")
    @Expose
    private double deletedAt;
    @SerializedName("created_at")
    @Expose
    private double createdAt;
    @SerializedName("updated_at")
    @Expose
    private double updatedAt;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the raw title, so rendering a Category as text shows its title, or null when the
     * JSON had no title key.
     */
    @Override
    public String toString() {
        return title;
    }
}
