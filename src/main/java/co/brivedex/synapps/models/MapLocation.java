/*
 * Plain mutable holder for a map point with coordinates, an integer accuracy, a title, a category
 * and an address; it has no JSON annotations, so code fills it through its setters.
 */
package co.brivedex.synapps.models;

public class MapLocation {
    /**
     * Latitude and longitude read 0.0 until setLatitude and setLongitude run, the same values as
     * the real point 0,0.
     */
    private double latitude;
    private double longitude;
    private int accuracy;
    private String address;
    private String title;
    /**
     * Category and accuracy are stored exactly as given, with no range check.
     */
    private int category;

    public String getAddress() {
        return address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getCategory() {
        return category;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getAccuracy() {
        return accuracy;
    }
}
