/*
 * Captures a still photo with the camera view, turns it into a compressed bitmap, hands it over
 * through the App instance and opens the image filter screen. The generated binding fills the view
 * fields and routes the three button clicks to pick, exChange and Flash. The capture listener is
 * added in onViewCreated, once the views exist. The camera starts only when the fragment is
 * resumed and visible to the user, stops on pause or when hidden, and is destroyed before the
 * bindings are cleared.
 */
package co.brivedex.synapps.fragments.pickerPictureFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.core.utils.SquareCameraView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.Flash;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BitmapCompressEngine;

public class PickerPictureFragment extends Fragment {
    /**
     * These fields are package-private so the generated binding in the same package can assign
     * them; they are null before onCreateView and after unbind.
     */
    SquareCameraView camera;
    AppCompatImageView exChange;
    AppCompatImageView flashView;
    private Unbinder unbinder;

    public void pick() {
        // The result does not come back from this call: it arrives asynchronously in the
        // onPictureTaken listener registered in onViewCreated.
        camera.capturePicture();
    }

    public void exChange() {
        camera.toggleFacing();
        // rotationBy is relative, so each press adds another full turn to the icon's current
        // rotation and it looks unchanged when done.
        exChange.animate().rotationBy(360).setDuration(300).start();
    }

    public void Flash() {

        // Only OFF switches to ON; any other flash mode, such as AUTO, falls into the else branch
        // and is turned OFF.
        if (camera.getFlash() == Flash.OFF) {
            camera.setFlash(Flash.ON);
            flashView.setImageResource(R.drawable.ic_flash_on);
        } else {
            camera.setFlash(Flash.OFF);
            flashView.setImageResource(R.drawable.ic_flash_off);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_picker_picture, null);
        // Binding must happen here, before onViewCreated, because the listener registration below
        // dereferences camera.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] picture) {
                // The JPEG bytes are decoded off the call, and the callback receives the bitmap
                // that is then fed to Tiny for compression.
                CameraUtils.decodeBitmap(picture, bitmap -> {
                    // Default compress options are used, so output size and quality are whatever
                    // Tiny's defaults give.
                    Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
                    BitmapCompressEngine engine = Tiny.getInstance().source(bitmap).asBitmap();
                    engine.withOptions(options);
                    engine.compress((success, bitmap1, t) -> {

                        // When compression fails, nothing is stored and no screen opens, so the
                        // capture is dropped without a message.
                        if (success) {
                            // The bitmap travels through the App singleton, not the launch intent,
                            // so it must be stored before the launch on the next line.
                            App.getInstance().setBitmap(bitmap1);
                            ActivityLauncher.launchFilterImage(getActivity());

                        }
                    });

                });


            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility check keeps a fragment that is resumed but not shown, for example an
        // off-screen pager page, from opening the camera.
        if (camera != null && getUserVisibleHint()) {
            camera.start();
        }
    }

    @Override
    public void onPause() {
        // camera is null once unbind has run, so the check keeps a late pause from throwing.
        if (camera != null) {
            camera.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the view exists, when camera is still null; the start is then
        // left to onResume.
        if (camera != null) {
            if (isVisibleToUser) {
                camera.start();
            } else {
                camera.stop();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // camera.destroy() has to run before unbinder.unbind(), because unbind sets camera to null.
        camera.destroy();
        unbinder.unbind();

    }
}
