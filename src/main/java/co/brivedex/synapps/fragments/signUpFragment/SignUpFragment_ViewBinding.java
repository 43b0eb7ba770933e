/*
 * Binds SignUpFragment's link text, tab layout and pager from an inflated view, and sends clicks
 * on the link text to NextFragment. Each lookup fails with an error naming the field if its id is
 * absent or has another type.
 */
package co.brivedex.synapps.fragments.signUpFragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.wrapContentViewPager;

import com.google.android.material.tabs.TabLayout;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    private View viewNextFragment;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.nextFragment, "field 'nextFragment' and method 'NextFragment'");
        target.nextFragment = Utils.castView(view, R.id.nextFragment, "field 'nextFragment'", AppCompatTextView.class);
        viewNextFragment = view;
        // Repeat clicks are dropped until the current one has been handled, so one tap triggers a
        // single back navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.NextFragment();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", wrapContentViewPager.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once. It clears the target first, nulls the three fields, and
        // removes the click listener so the view no longer calls into the fragment.
        SignUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextFragment = null;
        target.tabLayout = null;
        target.viewPager = null;

        viewNextFragment.setOnClickListener(null);
        viewNextFragment = null;
    }
}
