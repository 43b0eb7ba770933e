/*
 * A ButterKnife binding that, on construction, finds each required view in the inflated layout,
 * assigns it to the dialog's fields, adds a debounced click listener that calls switchAccount, and
 * loads the agree and terms strings. unbind undoes this once by nulling the view fields, removing
 * the listener and dropping its target.
 */
package co.brivedex.synapps.dialogs.switchToBusinessAccountDialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SwitchToBusinessAccountDialog_ViewBinding implements Unbinder {
    private SwitchToBusinessAccountDialog target;

    private View switchView;

    public SwitchToBusinessAccountDialog_ViewBinding( SwitchToBusinessAccountDialog target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressHandler, "field 'progressBar'", ProgressBar.class);
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        View switchButton = Utils.findRequiredView(source, R.id.Switch, "field 'switchAccount' and method 'switchAccount'");
        target.switchAccount = Utils.castView(switchButton, R.id.Switch, "field 'switchAccount'", AppCompatButton.class);
        this.switchView = switchButton;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable step, so a rapid double tap calls switchAccount once.
        switchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                target.switchAccount();
            }
        });
        target.spinAccountTypes = Utils.findRequiredViewAsType(source, R.id.spinAccountTypes, "field 'spinAccountTypes'", AppCompatSpinner.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", AppCompatEditText.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", AppCompatEditText.class);
        target.agreeTerms = Utils.findRequiredViewAsType(source, R.id.agreeTerms, "field 'agreeTerms'", AppCompatCheckBox.class);

        // Strings come from the layout context's resources; unbind leaves agree and terms set.
        Resources res = source.getContext().getResources();
        target.agree = res.getString(R.string.agree);
        target.terms = res.getString(R.string.terms);
    }

    @Override
    public void unbind() {
        SwitchToBusinessAccountDialog target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.switchAccount = null;
        target.spinAccountTypes = null;
        target.editPhone = null;
        target.editAddress = null;
        target.agreeTerms = null;

        // Removing the listener stops clicks from reaching a dialog whose view fields are now
        // null.
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
