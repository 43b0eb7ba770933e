/*
 * Scroll listener for lists that grow at the top, such as older items loaded above. On an upward
 * scroll that reaches the top while loading is true, it increments page, calls onLoadMore and
 * blocks further requests until setLoading(true).
 */
package co.brivedex.synapps.core.utils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ReverseEndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The first request passes page 1. setPage lets the owner rewind the count, for example to 0
     * on a refresh.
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
        if (dy < 0) {
            // Negative direction asks whether the list can still scroll up, so this fires only at
            // the top edge.
            if (!recyclerView.canScrollVertically(-1) && loading) {
                page++;
                onLoadMore(page);
                loading = false;
            }
        }
    }

    public abstract void onLoadMore(int page);
}
