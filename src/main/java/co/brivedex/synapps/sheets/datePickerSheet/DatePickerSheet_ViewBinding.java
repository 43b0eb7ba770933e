/*
 * ButterKnife binding for DatePickerSheet that looks up its frameLayout by id in the inflated
 * layout and sets it to null again on unbind.
 */
package co.brivedex.synapps.sheets.datePickerSheet;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class DatePickerSheet_ViewBinding implements Unbinder {
    private DatePickerSheet target;

    public DatePickerSheet_ViewBinding(DatePickerSheet target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if the view is not a FrameLayout.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DatePickerSheet target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
    }
}
