/*
 * Carries a single int count, fixed at construction and read through getCount.
 */
package co.brivedex.synapps.events;

public class CommentCountEvent {
    private int count;

    public CommentCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
