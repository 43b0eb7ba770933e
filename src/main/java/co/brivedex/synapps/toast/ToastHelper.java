/*
 * Shows a toast whose content is a custom layout from R.layout.toast_layout carrying the message,
 * placed near the bottom of the screen.
 */
package co.brivedex.synapps.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.DimensionUtils;

public class ToastHelper {


    public static void showToast(Context context, String message, boolean longToast) {

        // custom toast view
        View layout;
        // inflates
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is passed, so layout parameters on the XML root are not applied, and the Toast
        // sizes the view itself.
        layout = inflater.inflate(R.layout.toast_layout, null);

        // find views and set content
        AppCompatTextView textView = layout.findViewById(R.id.text);
        textView.setText(message);

        // init toast
        Toast toast = new Toast(context);
        // Anchored at the bottom and lifted 42dp, converted to pixels so the gap looks the same
        // across screen densities.
        toast.setGravity(Gravity.BOTTOM, 0, DimensionUtils.dpToPx(42.0F));
        // longToast true picks LENGTH_LONG, and false picks LENGTH_SHORT.
        toast.setDuration(longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
