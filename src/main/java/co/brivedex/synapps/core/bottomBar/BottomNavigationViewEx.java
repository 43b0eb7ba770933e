package co.brivedex.synapps.core.bottomBar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * BottomNavigationView with switches for its selection effects and labels, and selection by
 * item index.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean shiftingMode = true;
    private boolean textVisible = true;
    private boolean itemShifting = true;
    private boolean animation = true;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Off: the icons no longer slide sideways when the selection changes.
     */
    public void enableAnimation(boolean enable) {
        animation = enable;
        applyTranslation();
    }

    /**
     * On: only the selected item shows its label. Off: every item shows it.
     */
    public void enableShiftingMode(boolean enable) {
        shiftingMode = enable;
        applyLabels();
    }

    /**
     * On: the selected item grows and the others move aside.
     */
    public void enableItemShiftingMode(boolean enable) {
        itemShifting = enable;
        applyTranslation();
    }

    /**
     * Off: no item shows a label, and the icons are centred.
     */
    public void setTextVisibility(boolean visible) {
        textVisible = visible;
        applyLabels();
    }

    /**
     * Selects the item at this menu index, which calls the selection listener like a tap.
     */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    private void applyLabels() {
        if (!textVisible)
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        else
            setLabelVisibilityMode(shiftingMode ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                    : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    private void applyTranslation() {
        setItemHorizontalTranslationEnabled(animation && itemShifting);
    }
}
