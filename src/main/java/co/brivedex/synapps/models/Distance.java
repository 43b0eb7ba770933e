/*
 * Wraps a whole-number distance and renders it with a kilometre suffix for display.
 */
package co.brivedex.synapps.models;

public class Distance {
    private int distance;

    public Distance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        // No scaling or rounding is done, so 12 prints as "12 Km" and -3 as "-3 Km".
        return Integer.toString(distance) + " Km";
    }
}
