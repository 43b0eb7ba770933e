/*
 * Carries one int sort order, set once and read through getSortOrder.
 */
package co.brivedex.synapps.events;

public class SortOrderEvent {
    private int sortOrder;

    public SortOrderEvent(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
