/*
 * Holds one int user id, given to the constructor and read back through getUserId.
 */
package co.brivedex.synapps.events;

public class FollowEvent {
    private int userId;

    public FollowEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
