/*
 * Finds the refresh layout, list and progress bar in the inflated layout and assigns them to the
 * fragment's fields. It also routes clicks on the chat and toolbar views to the fragment's
 * handlers. The two click views are kept so unbind can remove their listeners and null every
 * field; an instance can be unbound only once.
 */
package co.brivedex.synapps.fragments.homeFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import im.ene.toro.widget.Container;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View chatView;

  private View toolbarView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", Container.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.chat, "method 'Chat'");
    chatView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Chat();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recycler = null;
    target.progressBar = null;

    // Removing the listeners stops clicks from reaching a fragment whose views are already
    // cleared.
    chatView.setOnClickListener(null);
    chatView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
