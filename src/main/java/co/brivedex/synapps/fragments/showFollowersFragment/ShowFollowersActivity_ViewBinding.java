/*
 * Connects the followers activity to its layout. It finds the list, progress bar and title, wires
 * the toolbar to onToolbarClick() and the back view to onBackPressed(), and loads the Followers
 * title string. unbind() clears the fields and both listeners, and throws on a second call.
 */
package co.brivedex.synapps.fragments.showFollowersFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ShowFollowersActivity_ViewBinding implements Unbinder {
  private ShowFollowersActivity target;

  private View toolbarView;
  private View backView;

  public ShowFollowersActivity_ViewBinding(final ShowFollowersActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    View view;
    // findRequiredView throws during binding if the id is absent, so the layout must include both
    // toolbar and back.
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
    // Read here, before setupViews() puts it on the title.
    target.titleText = source.getContext().getResources().getString(R.string.Followers);
  }

  @Override
  public void unbind() {
    ShowFollowersActivity target = this.target;
    // The null target left by a first unbind() makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressBar = null;
    target.title = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
