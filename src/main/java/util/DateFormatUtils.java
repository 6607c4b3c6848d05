package util;

import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Dates as text in a given pattern.
 */
public class DateFormatUtils {

    public static SimpleDateFormat getDateFormat(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    public static String format(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }

    /** The file's last-modified time. */
    public static String formatDate(File file, DateFormat format) {
        return format(file.lastModified(), format);
    }
}
