/*
 * Connects the search layout to the activity: the constructor looks up each required view by id,
 * stores it in the activity's fields and routes clicks on the back view to onBackPressed. unbind
 * reverses all of it, once.
 */
package co.brivedex.synapps.activities.searchCity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SearchCity_ViewBinding implements Unbinder {
  private SearchCity target;

  private View backView;

  public SearchCity_ViewBinding(final SearchCity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The back view is kept only so unbind can detach its listener; the debouncing listener
    // ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recycler = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
