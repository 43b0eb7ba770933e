/*
 * Carries a query string in a public field that receivers read or reassign directly.
 */
package co.brivedex.synapps.events;

public class SearchQueryEvent {
    public String query;

    public SearchQueryEvent(String query) {
        this.query = query;
    }
}
