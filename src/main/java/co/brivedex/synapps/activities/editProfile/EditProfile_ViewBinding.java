/*
 * Connects EditProfile's view fields and handlers to the inflated layout, then detaches them
 * again. The constructor looks up each required id under source, casts it, assigns the matching
 * field on the target and attaches click listeners that call the activity's methods. A TextWatcher
 * on editBreeds forwards each text change to breedsChange. Views that carry listeners are kept
 * here so that unbind can remove the listeners and clear every field, and unbind may run only
 * once.
 */
package co.brivedex.synapps.activities.editProfile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfile_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which makes a second unbind throw.
     */
    private EditProfile target;

    /**
     * These view references exist only so that unbind can detach the listeners attached to them.
     */
    private View doneView;
    private View cancelView;
    private View changePhotoView;
    private View birthDayView;
    private TextWatcher breedsTextWatcher;
    private View breedsView;
    private View fabLocationView;
    private View updateLocationView;

    public EditProfile_ViewBinding(EditProfile target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // description string names the field in that failure.
        target.UpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'UpdateProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.Done, "field 'Done' and method 'Done'");
        target.Done = Utils.castView(view, R.id.Done, "field 'Done'", AppCompatTextView.class);
        doneView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // Done twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Done();
            }
        });
        // Tapping Cancel goes through the activity's onBackPressed.
        view = Utils.findRequiredView(source, R.id.Cancel, "field 'Cancel' and method 'onBackPressed'");
        target.Cancel = Utils.castView(view, R.id.Cancel, "field 'Cancel'", AppCompatTextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.Image = Utils.findRequiredViewAsType(source, R.id.Image, "field 'Image'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.ChangePhoto, "field 'ChangePhoto' and method 'ChangePhoto'");
        target.ChangePhoto = Utils.castView(view, R.id.ChangePhoto, "field 'ChangePhoto'", AppCompatTextView.class);
        changePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ChangePhoto();
            }
        });
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.editUsername, "field 'editUsername'", AppCompatEditText.class);
        target.editWebsite = Utils.findRequiredViewAsType(source, R.id.editWebsite, "field 'editWebsite'", AppCompatEditText.class);
        target.editBio = Utils.findRequiredViewAsType(source, R.id.editBio, "field 'editBio'", AppCompatEditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", AppCompatEditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", AppCompatEditText.class);
        target.editPetName = Utils.findRequiredViewAsType(source, R.id.editPetName, "field 'editPetName'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.BirthDay, "field 'BirthDay' and method 'PickBirthDay'");
        target.BirthDay = Utils.castView(view, R.id.BirthDay, "field 'BirthDay'", AppCompatTextView.class);
        birthDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PickBirthDay();
            }
        });
        target.spinPetType = Utils.findRequiredViewAsType(source, R.id.spinPetType, "field 'spinPetType'", AppCompatSpinner.class);
        view = Utils.findRequiredView(source, R.id.editBreeds, "field 'editBreeds' and method 'breedsChange'");
        target.editBreeds = Utils.castView(view, R.id.editBreeds, "field 'editBreeds'", AppCompatAutoCompleteTextView.class);
        breedsView = view;
        // Only onTextChanged acts, so every change to the text, whether typed or set in code,
        // reaches breedsChange.
        breedsTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.breedsChange(p0);
            }
        };
        ((TextView) view).addTextChangedListener(breedsTextWatcher);
        target.spinGender = Utils.findRequiredViewAsType(source, R.id.spinGender, "field 'spinGender'", AppCompatSpinner.class);
        target.spinSterilized = Utils.findRequiredViewAsType(source, R.id.spinSterilized, "field 'spinSterilized'", AppCompatSpinner.class);
        target.businessInformation = Utils.findRequiredViewAsType(source, R.id.businessInformation, "field 'businessInformation'", LinearLayout.class);
        target.spinAccountTypes = Utils.findRequiredViewAsType(source, R.id.spinAccountTypes, "field 'spinAccountTypes'", AppCompatSpinner.class);
        target.editPhoneBusiness = Utils.findRequiredViewAsType(source, R.id.editPhoneBusiness, "field 'editPhoneBusiness'", AppCompatEditText.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", AppCompatEditText.class);
        // The FabLocation id fills the fabLocation field and also triggers the FabLocation method.
        view = Utils.findRequiredView(source, R.id.FabLocation, "field 'fabLocation' and method 'FabLocation'");
        target.fabLocation = Utils.castView(view, R.id.FabLocation, "field 'fabLocation'", FloatingActionButton.class);
        fabLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.FabLocation();
            }
        });
        // This second view gets only a click handler and no field, and it opens the same location
        // editor as the floating button.
        view = Utils.findRequiredView(source, R.id.btnUpdateUrLocation, "method 'FabLocation'");
        updateLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.FabLocation();
            }
        });
    }

    /**
     * Clears the target's view fields and removes every listener attached in the constructor.
     */
    @Override
    public void unbind() {
        EditProfile target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that any later unbind call hits the exception above.
        this.target = null;

        target.UpdateProgressBar = null;
        target.Done = null;
        target.Cancel = null;
        target.nestedScrollView = null;
        target.Image = null;
        target.ChangePhoto = null;
        target.editUsername = null;
        target.editWebsite = null;
        target.editBio = null;
        target.editEmail = null;
        target.editPhone = null;
        target.editPetName = null;
        target.BirthDay = null;
        target.spinPetType = null;
        target.editBreeds = null;
        target.spinGender = null;
        target.spinSterilized = null;
        target.businessInformation = null;
        target.spinAccountTypes = null;
        target.editPhoneBusiness = null;
        target.editAddress = null;
        target.fabLocation = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // their handlers.
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        changePhotoView.setOnClickListener(null);
        changePhotoView = null;
        birthDayView.setOnClickListener(null);
        birthDayView = null;
        ((TextView) breedsView).removeTextChangedListener(breedsTextWatcher);
        breedsTextWatcher = null;
        breedsView = null;
        fabLocationView.setOnClickListener(null);
        fabLocationView = null;
        updateLocationView.setOnClickListener(null);
        updateLocationView = null;
    }
}
