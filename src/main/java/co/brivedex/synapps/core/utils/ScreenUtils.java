/*
 * Reads the screen's pixel width and height from display metrics, taken either from the App
 * singleton's resources or from a caller's Context. It also converts dp to pixels by hand with
 * round-to-nearest.
 */
package co.brivedex.synapps.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import co.brivedex.synapps.App;

public class ScreenUtils {

    /**
     * Each call reads the metrics afresh through App.getInstance(), so the value is the one
     * current at call time.
     */
    static public int getScreenWidth() {
        Resources resources = App.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        return displayMetrics.widthPixels;
    }

    static public int getScreenHeight() {
        Resources resources = App.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        return displayMetrics.heightPixels;
    }

    /**
     * Same value as getScreenHeight(), but taken from the caller's context, so it does not need
     * the App singleton.
     */
    static public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // getResource().getDisplayMetrics().density * dp + 0.5f ==> TypedValue.applyDimension
    public static int dpToPx(float dp) {
        Resources resources = App.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;
        // Adding 0.5 before the truncating cast rounds to the nearest pixel: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, cast to 26, and 1.5 dp at density 1 gives 2.
        return (int) (dp * density + 0.5f);
    }

}
