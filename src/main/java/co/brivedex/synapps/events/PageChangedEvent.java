/*
 * Carries a single int page, set once and returned by getPage.
 */
package co.brivedex.synapps.events;

public class PageChangedEvent {
    private int page;

    public PageChangedEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
