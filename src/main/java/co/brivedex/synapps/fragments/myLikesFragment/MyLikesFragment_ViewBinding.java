/*
 * Binds four views of MyLikesFragment by id and attaches debounced click handlers that call
 * FollowRequests and onToolbarClick. Each lookup throws if the id is missing or the view has a
 * different type. The two clickable views are kept so unbind can remove their listeners and null
 * every bound field.
 */
package co.brivedex.synapps.fragments.myLikesFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.google.android.material.appbar.AppBarLayout;

public class MyLikesFragment_ViewBinding implements Unbinder {
  private MyLikesFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View followRequestsView;

  private View toolbarView;

  public MyLikesFragment_ViewBinding(final MyLikesFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.followRequests, "method 'FollowRequests'");
    followRequestsView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap calls FollowRequests once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.FollowRequests();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onToolbarClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyLikesFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.swipeRefresh = null;
    target.recycler = null;
    target.progressBar = null;

    // Removing the listeners stops the anonymous classes from holding the fragment through these
    // views.
    followRequestsView.setOnClickListener(null);
    followRequestsView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
