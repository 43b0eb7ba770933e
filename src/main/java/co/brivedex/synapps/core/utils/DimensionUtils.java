/*
 * Converts dp to whole pixels by passing the App singleton's display metrics to
 * TypedValue.applyDimension.
 */
package co.brivedex.synapps.core.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import co.brivedex.synapps.App;

public final class DimensionUtils {

    public static int dpToPx(float dp) {
        // The cast truncates toward zero, so 1.5 dp at density 1.0 gives 1 px, whereas
        // ScreenUtils.dpToPx rounds it to 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }


    private static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }


    private static Resources getResources() {
        return App.getInstance().getResources();
    }
}
