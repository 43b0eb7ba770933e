/*
 * Shows brightness, contrast and saturation seek bars and turns each change into a filter value
 * for an ImageEditListener set through setListener. Touch start and stop are forwarded as well.
 * With no listener set, nothing is sent.
 */
package co.brivedex.synapps.fragments.editImageFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;

public class EditImageFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    AppCompatSeekBar seekBarBrightness;
    AppCompatSeekBar seekBarContrast;
    AppCompatSeekBar seekBarSaturation;

    private ImageEditListener listener;

    /**
     * Restores the start positions from onCreateView. Where a position changes, onProgressChanged
     * sends the neutral values 0, 1.0 and 1.0.
     */
    public void resetSeekBars() {
        seekBarBrightness.setProgress(100);
        seekBarContrast.setProgress(0);
        seekBarSaturation.setProgress(10);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image, container, false);
        ButterKnife.bind(this, view);

        // Range 0 to 200 with 100 in the middle, which maps to -100 to 100.
        seekBarBrightness.setMax(200);
        seekBarBrightness.setProgress(100);

        // Range 0 to 20 maps to contrast 1.0 to 3.0.
        seekBarContrast.setMax(20);
        seekBarContrast.setProgress(0);

        // Range 0 to 30 maps to saturation 0 to 3.0, and the start of 10 gives 1.0.
        seekBarSaturation.setMax(30);
        seekBarSaturation.setProgress(10);

        seekBarBrightness.setOnSeekBarChangeListener(this);
        seekBarContrast.setOnSeekBarChangeListener(this);
        seekBarSaturation.setOnSeekBarChangeListener(this);

        return view;

    }

    public void setListener(ImageEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made in code, as in resetSeekBars, are also sent.
        if (listener != null) {
            if (seekBar.getId() == R.id.seekbar_brightness)
                listener.onBrightnessChanged(progress - 100);
            if (seekBar.getId() == R.id.seekbar_contrast)
                listener.onContrastChanged(0.1f * (progress + 10));
            if (seekBar.getId() == R.id.seekbar_saturation)
                listener.onSaturationChanged(0.1f * progress);

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStartTracking();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null)
            listener.onStopTracking();
    }

    public interface ImageEditListener {
        void onStartTracking();

        void onStopTracking();

        void onContrastChanged(float value);

        void onSaturationChanged(float value);

        void onBrightnessChanged(int value);

    }
}
