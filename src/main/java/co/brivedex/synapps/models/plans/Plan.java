/*
 * Gson model of one plan, mapping id, title, description, number, price, priority, duration, two
 * timestamps and a "full" flag from their JSON keys.
 */
package co.brivedex.synapps.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plan {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("number")
    @Expose
    private int number;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("priority")
    @Expose
    private int priority;
    @SerializedName("duration")
    @Expose
    private int duration;
    /**
     * Timestamps are read as doubles; a missing key leaves 0.
     */
    @SerializedName("created_at")
    @Expose
    private double createdAt;
    @SerializedName("updated_at")
    @Expose
    private double updatedAt;
    /**
     * A missing "full" key leaves this false.
     */
    @SerializedName("full")
    @Expose
    private boolean full;

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public boolean isFull() {
        return full;
    }

    /**
     * Returns only the title, so anything that shows a Plan through toString, such as a list
     * adapter, displays the title, or null if the key was absent.
     */
    @Override
    public String toString() {
        return title;
    };

}
