package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.CameraView;

/**
 * Camera preview that is as tall as it is wide, for square pictures and videos.
 */
public class SquareCameraView extends CameraView {

    public SquareCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
