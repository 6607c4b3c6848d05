// Replacement for the maker's time helper (not served): a duration as minutes and seconds.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** A duration in milliseconds as "mm:ss". */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
