/*
 * Carries a single int user id, set in the constructor and read through getUserId.
 */
package co.brivedex.synapps.events;

public class BlockEvent {
    private int userId;

    public BlockEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
