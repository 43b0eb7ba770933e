/*
 * Connects SearchUsernameFragment to its inflated layout. The constructor puts the search view,
 * list and progress bar into the fragment's fields. It routes clicks on the back, location-search
 * and best-search views to back, SearchLocation and SearchBest. The fragment keeps this object as
 * its Unbinder and calls unbind in onDestroyView. unbind clears the fields and all three
 * listeners, so the views and the fragment stop referring to each other.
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

public class SearchUsernameFragment_ViewBinding implements Unbinder {
  private SearchUsernameFragment target;

  private View backView;

  private View searchLocationView;

  private View searchBestView;

  public SearchUsernameFragment_ViewBinding(final SearchUsernameFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchLocation, "method 'SearchLocation'");
    searchLocationView = view;
    // Debouncing ignores quick repeat taps, so a double tap does not open the map fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.SearchLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearchBest, "method 'SearchBest'");
    searchBestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.SearchBest();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUsernameFragment target = this.target;
    // Fails on a second unbind rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recycler = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
    searchLocationView.setOnClickListener(null);
    searchLocationView = null;
    searchBestView.setOnClickListener(null);
    searchBestView = null;
  }
}
