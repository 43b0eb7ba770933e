/*
 * Holds the inner "data" array of categories; getData returns null rather than an empty list when
 * that key is absent.
 */
package co.brivedex.synapps.models.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListResponse {

    @SerializedName("data")
    @Expose
    private List<Category> data = null;

    public List<Category> getData() {
        return data;
    }
}
