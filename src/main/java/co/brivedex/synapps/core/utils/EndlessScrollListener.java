/*
 * Scroll listener for lists that grow at the bottom: on a downward scroll that reaches the end
 * while loading is true, it increments page, calls onLoadMore and closes the gate. The subclass
 * reopens it with setLoading(true) once the load finishes; until then no further pages are
 * requested.
 */
package co.brivedex.synapps.core.utils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Starts at 0 and is incremented before each call, so the first onLoadMore receives 1.
     */
    private int page = 0;
    private boolean loading = true;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            // canScrollVertically only looks at the sign of its argument, so 130 checks the
            // downward direction just as 1 would.
            if (!recyclerView.canScrollVertically(130) && loading) {
                page++;
                onLoadMore(page);
                loading = false;
            }
        }

    }

    public abstract void onLoadMore(int page);
}
