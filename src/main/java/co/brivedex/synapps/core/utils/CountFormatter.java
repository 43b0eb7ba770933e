package co.brivedex.synapps.core.utils;

import java.util.Locale;

/**
 * Short form of a count for labels: below a thousand the number itself, then one decimal with a
 * K, M or B suffix (1250 gives "1.2K", 3000000 gives "3M").
 */
public class CountFormatter {

    private static final String[] SUFFIXES = {"K", "M", "B"};

    public static String format(double count) {
        if (Math.abs(count) < 1000) {
            if (count == Math.rint(count))
                return String.valueOf((long) count);
            return String.format(Locale.US, "%.2f", count);
        }
        double value = count;
        int suffix = -1;
        while (Math.abs(value) >= 1000 && suffix < SUFFIXES.length - 1) {
            value /= 1000;
            suffix++;
        }
        // One decimal, truncated, and dropped when it is zero.
        double truncated = Math.floor(value * 10) / 10;
        String number = truncated == Math.rint(truncated)
                ? String.valueOf((long) truncated)
                : String.format(Locale.US, "%.1f", truncated);
        return number + SUFFIXES[suffix];
    }
}
