/*
 * Gates ViewPager's touch handling on a single flag. While pagingEnabled is false, both touch
 * hooks return false before ViewPager sees the event, so a drag neither scrolls pages nor is taken
 * away from the child views.
 */
package co.brivedex.synapps.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe between pages can be turned off; setCurrentItem still works.
 */
public class ViewPagerNoSwipe extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public ViewPagerNoSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: with paging off, super is never called, so ViewPager sees no part of the
        // gesture and the event is reported as unhandled.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves every touch with the child page, so taps on page content
        // still reach it while swiping is off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
