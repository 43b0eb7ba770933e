package co.brivedex.synapps.core.picker;

import java.util.Locale;

/**
 * Video length for the gallery rows: "m:ss", or "h:mm:ss" from one hour on.
 */
public class TimeFormatter {

    public static String format(long durationMillis) {
        long totalSeconds = Math.max(0, durationMillis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0)
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
