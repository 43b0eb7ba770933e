/*
 * Connects the layout's views to the activity's fields. It forwards every text change in the
 * search box to searchView(CharSequence) and back view clicks to onBackPressed, and fills
 * titleText from a string resource. The constructor runs through ButterKnife.bind in onCreate,
 * before initViews reads these fields, and unbind undoes all of it.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.google.android.gms.maps.MapView;

public class MapAroundActivity_ViewBinding implements Unbinder {
    private MapAroundActivity target;

    /**
     * Kept so that unbind can remove the same watcher from the same view.
     */
    private View searchViewView;
    private TextWatcher searchViewTextWatcher;

    private View backView;

    public MapAroundActivity_ViewBinding(final MapAroundActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'searchView'");
        target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", AppCompatAutoCompleteTextView.class);
        searchViewView = view;
        searchViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires for programmatic text changes, such as the text set when a suggestion
                // is picked, so those changes start a search too.
                target.searchView(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchViewTextWatcher);
        target.spinDistance = Utils.findRequiredViewAsType(source, R.id.spinDistance, "field 'spinDistance'", AppCompatSpinner.class);
        target.spinPetType = Utils.findRequiredViewAsType(source, R.id.spinPetType, "field 'spinPetType'", AppCompatSpinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);

        // titleText is a plain field, not a view, and is filled from the string resource.
        target.titleText = source.getContext().getResources().getString(R.string.location);


        view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        backView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap does not call
        // onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        MapAroundActivity target = this.target;
        // A second unbind call fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.spinDistance = null;
        target.spinPetType = null;
        target.recyclerView = null;
        target.mapView = null;
        target.progressBar = null;
        target.title = null;

        ((TextView) searchViewView).removeTextChangedListener(searchViewTextWatcher);
        searchViewTextWatcher = null;
        searchViewView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
