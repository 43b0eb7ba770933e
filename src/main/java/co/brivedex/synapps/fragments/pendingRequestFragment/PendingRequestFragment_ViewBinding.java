/*
 * Binds the pending-requests layout to the fragment: it looks up four views by id, attaches click
 * handlers for the back and toolbar views, and reads the title string. findRequired lookups throw,
 * naming the field or method in the message, if a view id is missing or has the wrong type. unbind
 * clears the fields and click listeners, and a second unbind throws.
 */
package co.brivedex.synapps.fragments.pendingRequestFragment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class PendingRequestFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  private PendingRequestFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View backView;

  private View toolbarView;

  public PendingRequestFragment_ViewBinding(final PendingRequestFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'Back'");
    backView = view;
    // The debouncing listener drops a click that arrives right after another, so Back cannot fire
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick();
      }
    });
    Context context = source.getContext();
    // Read through the view's context at bind time, so titleText is ready before onViewCreated
    // calls setupViews.
    target.titleText = context.getResources().getString(R.string.pending);
  }

  @Override
  public void unbind() {
    PendingRequestFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recycler = null;
    target.progressBar = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
