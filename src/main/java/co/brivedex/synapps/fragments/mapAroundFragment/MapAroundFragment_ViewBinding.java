/*
 * Finds the fragment's views in the inflated layout, writes them into its fields, and connects the
 * search field's text changes to searchView(CharSequence) and the back view's clicks to back(). It
 * also reads the title string into titleText, which setupViews uses. unbind undoes this once by
 * nulling the fields and removing both listeners, and a second call throws IllegalStateException.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.google.android.gms.maps.MapView;

public class MapAroundFragment_ViewBinding implements Unbinder {
  private MapAroundFragment target;

  private View searchViewRef;
  private TextWatcher searchTextWatcher;
  private View backView;

  @UiThread
  public MapAroundFragment_ViewBinding(final MapAroundFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The message names the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'searchView'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", AppCompatAutoCompleteTextView.class);
    searchViewRef = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change, including text set by picking a suggestion, so each keystroke
        // starts a suggestion request and a search.
        target.searchView(s);
      }


      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.spinDistance = Utils.findRequiredViewAsType(source, R.id.spinDistance, "field 'spinDistance'", AppCompatSpinner.class);
    target.spinPetType = Utils.findRequiredViewAsType(source, R.id.spinPetType, "field 'spinPetType'", AppCompatSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so back() does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read here, during binding, so the value is ready when setupViews runs in onViewCreated.
    target.titleText = res.getString(R.string.location);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAroundFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.spinDistance = null;
    target.spinPetType = null;
    target.recyclerView = null;
    target.mapView = null;
    target.progressBar = null;
    target.title = null;

    ((TextView) searchViewRef).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchViewRef = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
