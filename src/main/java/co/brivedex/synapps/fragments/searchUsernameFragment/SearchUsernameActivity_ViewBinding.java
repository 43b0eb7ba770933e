/*
 * Connects SearchUsernameActivity to its layout. The constructor looks up the search view, list
 * and progress bar by id and stores them in the activity's fields. It also routes clicks on the
 * back view to onBackPressed. unbind reverses this once, clearing those fields and the click
 * listener.
 */
package co.brivedex.synapps.fragments.searchUsernameFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SearchUsernameActivity_ViewBinding implements Unbinder {
  private SearchUsernameActivity target;

  private View backView;

  public SearchUsernameActivity_ViewBinding(final SearchUsernameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap calls
    // onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUsernameActivity target = this.target;
    // A second unbind fails here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recycler = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
