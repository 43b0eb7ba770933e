/*
 * Binds the chats layout to the activity: five views go into its fields, the search, toolbar and
 * back views get click handlers, and the title text is read from a string resource. Each required
 * view is looked up in source, so the layout must already be inflated. unbind nulls the five view
 * fields and removes the three listeners, leaves titleText set, and throws if called again.
 */
package co.brivedex.synapps.activities.chats;

import android.content.Context;
import android.content.res.Resources;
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

public class Chats_ViewBinding implements Unbinder {
  private Chats target;

  private View searchView;

  private View toolbarView;

  private View backView;

  /**
   * target is final so the anonymous listeners can call it; they keep that reference until unbind
   * removes them.
   */
  public Chats_ViewBinding(final Chats target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // A missing search, toolbar or back id throws here, since each is required for its click
    // method.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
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
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });

    // The title is resolved through the view's context, so it follows that context's configuration
    // and locale.
    Context context = source.getContext();
    Resources r = context.getResources();
    target.titleText = r.getString(R.string.direct);
  }

  @Override
  public void unbind() {
    Chats target = this.target;
    // Clearing this.target first makes a second unbind throw instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recycler = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.title = null;

    searchView.setOnClickListener(null);
    searchView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
