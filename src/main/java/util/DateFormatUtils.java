package util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Millisecond times as text over utilcode's TimeUtils, under the names the callers use.
 */
public class DateFormatUtils {

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String format(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }

    public static String formatDate(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String formatDate(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }

    public static String formatMillis(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }
}
