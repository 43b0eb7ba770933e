/*
 * Carries one int count, fixed in the constructor and read through getCount.
 */
package co.brivedex.synapps.events;

public class NotificationCountEvent {
    private int count;

    public NotificationCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
