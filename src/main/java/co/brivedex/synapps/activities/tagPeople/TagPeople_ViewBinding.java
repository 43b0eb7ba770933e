/*
 * Connects TagPeople to its layout. It looks up the search view and the two recycler views into
 * the activity's fields, and routes the Done and back buttons to Done() and onBackPressed().
 * unbind() reverses all of this, so the views and listeners no longer reach the activity.
 */
package co.brivedex.synapps.activities.tagPeople;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class TagPeople_ViewBinding implements Unbinder {
  private TagPeople target;

  private View viewDone;

  private View viewBack;

  public TagPeople_ViewBinding(final TagPeople target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
    target.recyclerTagged = Utils.findRequiredViewAsType(source, R.id.recyclerTagged, "field 'recyclerTagged'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Done, "method 'Done'");
    viewDone = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap does not run Done
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Done();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    TagPeople target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerSearch = null;
    target.recyclerTagged = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
