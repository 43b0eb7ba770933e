/*
 * Gson-mapped city record with a name and an en_name, a province id and numeric fields held as
 * doubles; an absent key leaves 0 or null.
 */
package co.brivedex.synapps.models.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("province_id")
    @Expose
    private int provinceId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("en_name")
    @Expose
    private String enName;
    /**
     * Held as a double, so a JSON number 21 reads back as 21.0, and a JSON null leaves 0.
     */
    @SerializedName("pre_code")
    @Expose
    private double preCode;
    @SerializedName("deleted_at")
    @Expose
    private double deletedAt;
    @SerializedName("created_at")
    @Expose
    private double createdAt;
    @SerializedName("updated_at")
    @Expose
    private double updatedAt;

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
