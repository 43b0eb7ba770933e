/*
 * Links a SearchCityAdapter row holder to its two text views. Each view is found by id in the row
 * and written into the holder's package-private fields. unbind() sets them to null, and a second
 * unbind() throws IllegalStateException. A missing view, or one of another type, makes the lookup
 * throw.
 */
package co.brivedex.synapps.adapters.searchCityAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SearchCityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchCityAdapter.MyViewHolder target;

  public SearchCityAdapter$MyViewHolder_ViewBinding(SearchCityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.textPersian = Utils.findRequiredViewAsType(source, R.id.textPersian, "field 'textPersian'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchCityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.textPersian = null;
  }
}
