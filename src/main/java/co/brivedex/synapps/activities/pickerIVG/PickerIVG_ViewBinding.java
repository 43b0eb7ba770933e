/*
 * Connects the picker activity's layout to its fields, click handlers and title strings. The
 * constructor looks up each view by id in source and stores it on the target. It wires the next
 * view to Next() and the back view to onBackPressed(), then loads three strings from the source
 * view's resources. unbind clears the view fields and listeners, and only once.
 */
package co.brivedex.synapps.activities.pickerIVG;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class PickerIVG_ViewBinding implements Unbinder {
    private PickerIVG target;

    private View nextView;
    private View backView;

    public PickerIVG_ViewBinding(PickerIVG target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", com.google.android.material.appbar.AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", com.google.android.material.tabs.TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // A single lookup gives both the next field and its click target; the description names
        // both in the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'Next'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", androidx.appcompat.widget.AppCompatTextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Next();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", androidx.appcompat.widget.AppCompatTextView.class);
        // No field holds the back view; only its click, which calls the activity's onBackPressed,
        // is kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();

        // These header titles come from different resources than the tab titles that
        // createTabItems sets.
        target.galleryText = res.getString(R.string.Gallery);
        target.photoText = res.getString(R.string.photoSmall);
        target.videoText = res.getString(R.string.videoSmall);
    }

    @Override
    public void unbind() {
        PickerIVG target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only views are cleared; the three strings set in the constructor stay on the target.
        target.appBarLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.next = null;
        target.title = null;

        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
