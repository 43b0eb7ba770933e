/*
 * Records video to a single file in the public Movies folder, named after the app_name string,
 * with a 62-second limit shown on a progress bar. It then opens the video filter screen with the
 * file path. pick toggles recording. A CountDownTimer advances elapsedTicks and the bar once a
 * second, and its onFinish stops capture. The camera's onVideoTaken callback cancels the timer,
 * resets the counter and bar, and launches the next screen. Camera start, stop and destroy follow
 * the same visibility-aware lifecycle as the photo picker.
 */
package co.brivedex.synapps.fragments.pickerVideoFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.core.utils.SquareCameraView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.Flash;

import java.io.File;

public class PickerVideoFragment extends Fragment {
    SquareCameraView camera;
    AppCompatImageView exChange;
    ProgressBar progressBar;
    AppCompatImageView flashView;
    /**
     * A new timer replaces this one on every recording start; it is null until the first
     * recording.
     */
    private CountDownTimer recordTimer;
    private Unbinder unbinder;
    /**
     * Seconds counted since recording began; the bar shows it as elapsedTicks * 100 / 62.
     */
    private int elapsedTicks;


    private void setCaptureListener() {
        // Registered once per view creation in onViewCreated; onVideoTaken fires after
        // stopCapturingVideo has finished writing the file.
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File file) {
                // Cancelling stops any remaining ticks from moving the bar after the file is
                // already done.
                if (recordTimer!=null) {
                    recordTimer.cancel();
                }
                elapsedTicks=0;

                progressBar.setProgress(0);

                // The path passed on is the file the camera wrote, which is the fixed Movies path
                // built in toggleRecording.
                ActivityLauncher.launchFilterVideo(getActivity() , file.getPath());
            }
        });
    }

    private void toggleRecording() {
        // When camera.isCapturingVideo() is true, the timer's onFinish is called directly, so a manual press and
        // the 62-second expiry both end in camera.stopCapturingVideo(). The counter and bar are reset here as well.
        if (camera.isCapturingVideo()) {
            if(recordTimer!=null){
                recordTimer.cancel();
                recordTimer.onFinish();
                elapsedTicks=0;
                progressBar.setProgress(0);
            }

        }  else {
            elapsedTicks=0;
            progressBar.setProgress(0);
            String file_name = getResources().getString(R.string.app_name);
            // Every recording targets the same path, for example Movies/<app_name>.mp4.
            String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()+File.separator+file_name+".mp4";
            camera.startCapturingVideo(new File(file_path));
            // 62000 ms total with a 1000 ms interval, so onTick runs about once a second until
            // onFinish at the limit.
            recordTimer = new CountDownTimer(62000, 1000) {

                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long millisUntilFinished) {
                    elapsedTicks++;
                    // Integer math gives a percentage of 62 ticks: after 31 ticks 31 * 100 / 62 =
                    // 50, and after 62 ticks it reaches 100.
                    progressBar.setProgress(elapsedTicks * 100 /62);

                }

                @Override
                public void onFinish() {
                    // onFinish runs both at expiry and when toggleRecording calls it directly, so
                    // it resets the bar before stopping the capture.
                    elapsedTicks++;
                    progressBar.setProgress(0);
                    // Stopping leads to onVideoTaken in the listener, which does the launch.
                    camera.stopCapturingVideo();

                }
            };
            recordTimer.start();
        }
    }

    public void pick() {
        toggleRecording();
    }

    public void exChange() {
        camera.toggleFacing();
        exChange.animate().rotationBy(360).setDuration(300).start();
    }

    public void Flash() {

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
        View view = View.inflate(getContext(), R.layout.fragment_picker_video, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener can only be added after ButterKnife has bound camera in onCreateView.
        setCaptureListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera starts only when the fragment is both resumed and marked visible; otherwise
        // setUserVisibleHint starts it later.
        if (camera != null && getUserVisibleHint()) {
            camera.start();
        }
    }

    @Override
    public void onPause() {
        // camera is null after unbind, so the check keeps a late pause from throwing.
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
        // This may run before the view exists, when camera is null; in that case nothing starts
        // and onResume handles it.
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
        // The timer is cancelled first so its callbacks cannot call progressBar or camera after
        // they are destroyed and nulled below.
        if(recordTimer!=null){
            recordTimer.cancel();
        }
        // destroy must come before unbind, because unbind sets camera to null.
        camera.destroy();
        unbinder.unbind();

    }
}
