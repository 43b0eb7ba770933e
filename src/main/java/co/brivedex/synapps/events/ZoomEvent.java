/*
 * Carries a single int zoom, set in the constructor and returned by getZoom.
 */
package co.brivedex.synapps.events;

public class ZoomEvent {
    private int zoom;

    public ZoomEvent(int zoom) {
        this.zoom = zoom;
    }

    public int getZoom() {
        return zoom;
    }
}
