package co.brivedex.synapps.core.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The camera mark on video posts. While animating it pulses (fades out and back in), which shows
 * that the video is loading; stopAnimating leaves it fully shown.
 */
public class CameraAnimation extends AppCompatImageView {

    private ObjectAnimator animator;

    public CameraAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimating() {
        if (animator != null && animator.isRunning())
            return;
        animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.2f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void stopAnimating() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimating();
        super.onDetachedFromWindow();
    }
}
