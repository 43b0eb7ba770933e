/*
 * Connects the cropper activity's layout to its fields and click handlers. The constructor looks
 * up each view by id in source, stores it on the target, and wires the Submit and back clicks;
 * unbind undoes this once.
 */
package co.brivedex.synapps.activities.imageCircleCropper;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.ruily.crop.CropImageLayout;

public class ImageCircleCropper_ViewBinding implements Unbinder {
    private ImageCircleCropper target;

    private View submitView;
    private View backView;

    public ImageCircleCropper_ViewBinding(ImageCircleCropper target, View source) {
        this.target = target;

        target.Cropper = Utils.findRequiredViewAsType(source, R.id.cropper, "field 'Cropper'", CropImageLayout.class);
        // One lookup serves both the Submit field and its click handler; the description string
        // names both in the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.Submit, "field 'Submit' and method 'Submit'");
        target.Submit = Utils.castView(view, R.id.Submit, "field 'Submit'", androidx.appcompat.widget.AppCompatButton.class);
        submitView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap starts one crop.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Submit();
            }
        });
        target.secondSub = Utils.findRequiredViewAsType(source, R.id.secondSub, "field 'secondSub'", androidx.appcompat.widget.AppCompatButton.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The back view gets no field; only its click, routed to the activity's onBackPressed, is
        // kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ImageCircleCropper target = this.target;
        // A second unbind throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Cropper = null;
        target.Submit = null;
        target.secondSub = null;
        target.progressBar = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
