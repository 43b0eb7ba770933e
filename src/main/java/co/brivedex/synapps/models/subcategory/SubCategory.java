/*
 * Gson-mapped subcategory with an id, a cat_id, a title and a description; only the title is read
 * back, through getTitle and toString.
 */
package co.brivedex.synapps.models.subcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategory {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("cat_id")
    @Expose
    private int catId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public String getTitle() {
        return title;
    }

    /**
     * Returns the title unchanged, so rendering this object as text shows its title, or null when
     * the JSON had none.
     */
    @Override
    public String toString() {
        return title;
    }
}
