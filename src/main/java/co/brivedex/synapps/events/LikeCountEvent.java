/*
 * Carries a single int count, set at construction and read through getCount.
 */
package co.brivedex.synapps.events;

public class LikeCountEvent {
    private int count;

    public LikeCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
