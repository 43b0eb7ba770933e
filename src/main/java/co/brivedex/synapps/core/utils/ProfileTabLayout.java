package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.models.TypedValue2;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of icon tabs on the own profile. Each TypedValue2 gives a tab: value is the key handed back
 * to the listener, type the icon drawable. The selected tab is drawn opaque, the others faded.
 * The middle slot is the pet-types button, which opens pets near me instead of a tab.
 */
public class ProfileTabLayout extends LinearLayout {

    public interface ProfileTabListener {
        void onTabSelected(Object key, boolean reselected);

        void openPetTypes();
    }

    private static final float UNSELECTED_ALPHA = 0.4f;

    private final List<AppCompatImageView> tabViews = new ArrayList<>();
    private ProfileTabListener listener;
    private int selectedIndex = -1;

    public ProfileTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs. The tab with key 0 (the screen's first page) starts selected, or the
     * first tab when no key is 0.
     */
    public void setTabs(List<TypedValue2> tabs) {
        removeAllViews();
        tabViews.clear();
        selectedIndex = -1;
        int initial = 0;
        for (int i = 0; i < tabs.size(); i++) {
            final TypedValue2 tab = tabs.get(i);
            final int index = i;
            AppCompatImageView view = addIcon(tab.type, -1);
            view.setOnClickListener(v -> onTabClicked(index, tab.value));
            tabViews.add(view);
            if (Integer.valueOf(0).equals(tab.value))
                initial = i;
        }
        if (hasPetTypesButton()) {
            AppCompatImageView petTypes = addIcon(R.drawable.ic_pet_types, tabs.size() / 2);
            petTypes.setOnClickListener(v -> {
                if (listener != null)
                    listener.openPetTypes();
            });
        }
        if (!tabViews.isEmpty())
            select(initial);
    }

    /** Adds an icon at this child index, or at the end for -1. */
    private AppCompatImageView addIcon(int drawable, int index) {
        AppCompatImageView view = new AppCompatImageView(getContext());
        view.setImageResource(drawable);
        view.setScaleType(AppCompatImageView.ScaleType.CENTER);
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        addView(view, index);
        return view;
    }

    protected boolean hasPetTypesButton() {
        return true;
    }

    public void setOnTabItemClickListener(ProfileTabListener listener) {
        this.listener = listener;
    }

    private void onTabClicked(int index, Object key) {
        boolean reselected = index == selectedIndex;
        select(index);
        if (listener != null)
            listener.onTabSelected(key, reselected);
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            view.setSelected(i == index);
            view.setAlpha(i == index ? 1f : UNSELECTED_ALPHA);
        }
    }
}
