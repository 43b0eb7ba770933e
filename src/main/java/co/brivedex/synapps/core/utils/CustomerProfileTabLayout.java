package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row of icon tabs on another user's profile: the own profile's tab row, with the listener that
 * the customer profile screens implement.
 */
public class CustomerProfileTabLayout extends ProfileTabLayout {

    public interface TabItemClickListener {
        void onTabItemClick(Object item, boolean reselected);
    }

    public CustomerProfileTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabItemClickListener(TabItemClickListener listener) {
        super.setOnTabItemClickListener(listener::onTabItemClick);
    }
}
