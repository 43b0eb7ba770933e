/*
 * Lazily created singleton that shows a title-less wait dialog built from dialog_wait and closes
 * it on request. Only the most recently shown dialog is held, so dismiss() closes just that one.
 */
package co.brivedex.synapps.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import co.brivedex.synapps.R;

public class LoadingDialogManager {
    private static LoadingDialogManager instance = null;
    private Dialog dialog;

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes a repeated dismiss() a no-op and drops the hold on the
            // dialog's context.
            dialog = null;
        }
    }

    public void show(Context context, boolean cancelable) {
        // Each call builds a fresh dialog on the given context and overwrites the held reference.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wait);
        dialog.setCancelable(cancelable);
        // The same flag governs both back-press cancelling and cancelling on a tap outside the
        // dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
