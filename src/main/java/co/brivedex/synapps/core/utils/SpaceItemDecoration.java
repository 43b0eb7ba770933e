/*
 * RecyclerView decoration that puts one equal gap on all four sides of every item, given either
 * directly in pixels or as a dimension resource.
 */
package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

     /**
      * Package-private; the spacing is already in pixels.
      */
     SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpaceItemDecoration(Context ctx, @DimenRes int spacingEdgeResource) {
        this(ctx.getResources().getDimensionPixelSize(spacingEdgeResource));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item adds spacing on every side, so neighbouring items end up 2 × spacing apart
        // while the outer edges get spacing once.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
