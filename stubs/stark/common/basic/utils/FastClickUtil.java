// Replacement for the maker's click guard (not served): a click within 500 ms of the last one is a fast click.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static long lastClick;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
