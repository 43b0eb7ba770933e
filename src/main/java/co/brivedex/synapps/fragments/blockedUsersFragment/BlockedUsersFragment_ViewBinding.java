/*
 * Connects BlockedUsersFragment to its inflated layout. The constructor looks up recycler,
 * progressBar and title by id and fails if a view is missing or has another type. It routes clicks
 * on the back and toolbar views to back() and onToolbarClick() through listeners that suppress
 * rapid repeat clicks, and reads titleText from resources. unbind reverses this by clearing the
 * view fields and both click listeners. A second unbind call throws IllegalStateException.
 */
package co.brivedex.synapps.fragments.blockedUsersFragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class BlockedUsersFragment_ViewBinding implements Unbinder {
  private BlockedUsersFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View backView;

  private View toolbarView;

  public BlockedUsersFragment_ViewBinding(final BlockedUsersFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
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

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the view's context and left in place by unbind, since it is a plain string rather
    // than a view.
    target.titleText = res.getString(R.string.blockedAccounts);
  }

  @Override
  public void unbind() {
    BlockedUsersFragment target = this.target;
    // A null target means unbind already ran; this makes a second call fail instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressBar = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
