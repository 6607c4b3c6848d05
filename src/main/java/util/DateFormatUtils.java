package util;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Times in milliseconds as text in a given pattern.
 */
public class DateFormatUtils {

    public static String formatDate(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
