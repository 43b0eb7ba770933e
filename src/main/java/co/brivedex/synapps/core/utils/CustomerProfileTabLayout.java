package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row of icon tabs on another user's profile: the own profile's tab row without the pet-types
 * button, with the listener that the customer profile screens implement.
 */
public class CustomerProfileTabLayout extends ProfileTabLayout {

    public interface TabItemClickListener {
        void onTabItemClick(Object item, boolean reselected);
    }

    public CustomerProfileTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean hasPetTypesButton() {
        return false;
    }

    public void setOnTabItemClickListener(TabItemClickListener listener) {
        super.setOnTabItemClickListener(new ProfileTabListener() {
            @Override
            public void onTabSelected(Object key, boolean reselected) {
                listener.onTabItemClick(key, reselected);
            }

            @Override
            public void openPetTypes() {
                // this row has no pet-types button
            }
        });
    }
}
