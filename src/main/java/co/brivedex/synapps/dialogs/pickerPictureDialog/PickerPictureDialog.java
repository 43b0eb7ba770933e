package co.brivedex.synapps.dialogs.pickerPictureDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.editProfile.EditProfile;

import java.util.Objects;

/**
 * Lets the user choose between camera and gallery. It takes no arguments.
 */
public class PickerPictureDialog extends DialogFragment {

    private Unbinder unbinder;

    public PickerPictureDialog() {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_picker_picture, container, false);
        unbinder = ButterKnife.a(this, view);

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // This dialog uses confirmDeleteDialogStyle, unlike the other dialogs here, which use
        // dialogStyle.
        h(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
    }

    @Override
    public void o0() {
        super.o0();

    }

    /**
     * The host from z() must be an EditProfile. Any other host throws ClassCastException, and a
     * null host throws NullPointerException.
     */
    void Camera() {
        L0();
        ((EditProfile) Objects.requireNonNull(z())).requestCameraPermission();
    }

    void Gallery() {
        L0();
        ((EditProfile) Objects.requireNonNull(z())).requestStoragePermission();
    }

    @Override
    public void q0() {
        super.q0();
        unbinder.a();
    }
}
