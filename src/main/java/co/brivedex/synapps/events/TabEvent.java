/*
 * Carries a single int tab, set in the constructor and returned by getTab.
 */
package co.brivedex.synapps.events;

public class TabEvent {
    private int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
