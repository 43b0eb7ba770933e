package co.brivedex.synapps.core.galleryView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical layout of the gallery picker: a square preview on top and the media grid below.
 * Scrolling the grid up collapses the preview, which slides up until only a strip as high as the
 * toolbar is left; expanding slides it back. The listener hears each switch, so the host can hide
 * its toolbar while collapsed.
 */
public class CoordinatorLinearLayout extends LinearLayout {

    public interface ToolbarListener {
        void onToolbarExpanded();

        void onToolbarCollapsed();
    }

    private static final long SWITCH_DURATION = 250;

    private ToolbarListener listener;
    private int topViewHeight;
    private int toolbarHeight;
    private boolean expanded = true;

    public CoordinatorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSwitchToolbar(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Height of the preview on top, and of the strip of it that stays visible when collapsed.
     */
    public void setTopViewParam(int topViewHeight, int toolbarHeight) {
        this.topViewHeight = topViewHeight;
        this.toolbarHeight = toolbarHeight;
    }

    public void expand() {
        if (expanded)
            return;
        expanded = true;
        animate().translationY(0).setDuration(SWITCH_DURATION).start();
        if (listener != null)
            listener.onToolbarExpanded();
    }

    public void collapse() {
        if (!expanded)
            return;
        expanded = false;
        animate().translationY(-(topViewHeight - toolbarHeight)).setDuration(SWITCH_DURATION).start();
        if (listener != null)
            listener.onToolbarCollapsed();
    }
}
