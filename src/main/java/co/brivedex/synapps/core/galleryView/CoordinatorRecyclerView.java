package co.brivedex.synapps.core.galleryView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The media grid of the gallery picker. Scrolling it away from its start collapses the
 * CoordinatorLinearLayout around it; scrolling back to the start expands it again.
 */
public class CoordinatorRecyclerView extends RecyclerView {

    private CoordinatorLinearLayout coordinator;

    public CoordinatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setCoordinatorListener(CoordinatorLinearLayout coordinator) {
        this.coordinator = coordinator;
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (coordinator == null || dy == 0)
                    return;
                // The start of the list is its bottom when the layout is reversed. Away from the
                // start the preview makes room; back at the start it shows again.
                LayoutManager manager = getLayoutManager();
                boolean reversed = manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).getReverseLayout();
                if (canScrollVertically(reversed ? 1 : -1))
                    coordinator.collapse();
                else
                    coordinator.expand();
            }
        });
    }
}
