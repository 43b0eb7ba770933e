/*
 * Shows a frameless dialog, using confirmDeleteDialogStyle, that offers the camera or the gallery
 * as a picture source. Each choice dismisses the dialog and then asks the host EditProfile
 * activity for the matching permission: Camera() calls requestCameraPermission and Gallery() calls
 * requestStoragePermission. It reads no arguments, and its only state is the ButterKnife unbinder,
 * which is set in onCreateView and released in onDestroyView.
 */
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

public class PickerPictureDialog extends DialogFragment {

    private Unbinder unbinder;

    public PickerPictureDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_picker_picture, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The host from getActivity() must be an EditProfile. Any other host throws ClassCastException,
     * and a null host throws NullPointerException.
     */
    void Camera() {
        dismiss();
        ((EditProfile) Objects.requireNonNull(getActivity())).requestCameraPermission();
    }

    /**
     * Same host rule as Camera(): a host that is not an EditProfile throws ClassCastException, and
     * a null host throws NullPointerException.
     */
    void Gallery() {
        dismiss();
        ((EditProfile) Objects.requireNonNull(getActivity())).requestStoragePermission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
