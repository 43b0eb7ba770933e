/*
 * Carries a single int index, set once and returned by getIndex.
 */
package co.brivedex.synapps.events;

public class GalleryIndexEvent {
    private int index;

    public GalleryIndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
