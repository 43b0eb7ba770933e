package co.brivedex.synapps.core.recyclerTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.synapps.core.utils.ScreenUtils;

/**
 * Horizontal strip of tabs, one row of its adapter per page of a ViewPager. The tab of the
 * current page is underlined and scrolled into view whenever the page changes.
 */
public class RecyclerTabLayout extends RecyclerView {

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private PagerRecyclerAdapter<?> adapter;
    private int indicatorPosition;

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorHeight = ScreenUtils.dpToPx(2f);
        indicatorPaint.setColor(Color.BLACK);
    }

    public void setUpWithAdapter(PagerRecyclerAdapter<?> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        ViewPager viewPager = adapter.getViewPager();
        // The rows follow the pager's pages: a change of its pages redraws the tabs.
        viewPager.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                adapter.notifyDataSetChanged();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    /** The rows don't show the selection; the underline drawn over them does. */
    private void selectTab(int position) {
        indicatorPosition = position;
        if (position >= 0 && position < adapter.getItemCount())
            smoothScrollToPosition(position);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn after the tabs, so no tab background covers the line.
        super.draw(canvas);
        if (adapter == null)
            return;
        View tab = getLayoutManager() == null ? null
                : getLayoutManager().findViewByPosition(indicatorPosition);
        if (tab == null)
            return;
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }

    /**
     * Adapter of the tab rows; it knows the pager so a row can switch to its page.
     */
    public static abstract class PagerRecyclerAdapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {

        private final ViewPager viewPager;

        public PagerRecyclerAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }
    }
}
