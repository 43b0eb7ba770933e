/*
 * Connects the inflated layout to DirectFragment. The constructor assigns the five view fields and
 * attaches click listeners that call search, onToolbarClick, backPress and plus. It then reads
 * titleText from a string resource. This object is the Unbinder the fragment keeps from
 * ButterKnife.bind, and unbind undoes all of the work.
 */
package co.brivedex.synapps.fragments.directFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.google.android.material.appbar.AppBarLayout;

public class DirectFragment_ViewBinding implements Unbinder {
    private DirectFragment target;

    /**
     * Clicked views are kept so unbind can detach their listeners.
     */
    private View plusView;
    private View searchView;
    private View backView;
    private View toolbarView;

    public DirectFragment_ViewBinding(final DirectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
        // text names the field in that error.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.search, "method 'search'");
        searchView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one search
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'backPress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.plus, "method 'plus'");
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.plus();
            }
        });

        // Read during binding, so it is already set when setupViews puts it in the title.
        target.titleText = source.getContext().getResources().getString(R.string.direct);
    }

    @Override
    public void unbind() {
        DirectFragment target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recycler = null;
        target.progressBar = null;
        target.appBarLayout = null;
        target.title = null;

        // Removing the listeners drops their references to the fragment held through target.
        searchView.setOnClickListener(null);
        searchView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        backView.setOnClickListener(null);
        backView = null;
        plusView.setOnClickListener(null);
        plusView = null;
    }
}
