package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the soft keyboard on a field once it can take focus.
 */
public class KeyboardUtils2 {

    public static void showKeyboard(final View view) {
        if (view == null)
            return;
        view.requestFocus();
        // Posted, so the field is attached to the window when the keyboard is asked for.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
