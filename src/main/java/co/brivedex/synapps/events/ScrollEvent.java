/*
 * Carries one int position, fixed at construction and returned by getPosition.
 */
package co.brivedex.synapps.events;

public class ScrollEvent {
    private int position;

    public ScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
