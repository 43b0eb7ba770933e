/*
 * Carries one int span count, fixed at construction and read through getSpanCount.
 */
package co.brivedex.synapps.events;

public class SpanCountEvent {
    private int spanCount;

    public SpanCountEvent(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
