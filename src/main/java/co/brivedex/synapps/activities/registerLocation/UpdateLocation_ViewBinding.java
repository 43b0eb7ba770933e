/*
 * Connects UpdateLocation's views from the inflated layout and routes submit clicks to its Submit
 * method; ButterKnife.bind locates this class by the target's name plus the _ViewBinding suffix.
 * unbind undoes the work once and throws if repeated.
 */
package co.brivedex.synapps.activities.registerLocation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.google.android.gms.maps.MapView;

public class UpdateLocation_ViewBinding implements Unbinder {
    private UpdateLocation target;

    private View submitView;

    public UpdateLocation_ViewBinding(final UpdateLocation target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the layout
        // lacks the id.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'Submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
        submitView = view;
        // The debouncing listener filters rapid repeat clicks before they reach Submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked) {
                target.Submit();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UpdateLocation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.submit = null;
        target.progressBar = null;

        // Clearing the listener drops its reference to the target, so the activity is not kept
        // reachable through the view.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
