// Replacement for the maker's log helper (not served): joins the parts into one error log line.
package stark.common.basic.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String... msg) {
        Log.e(TAG, String.join("", msg));
    }
}
