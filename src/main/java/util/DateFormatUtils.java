package util;

import java.text.DateFormat;
import java.util.Date;

/**
 * Times as text.
 */
public class DateFormatUtils {

    public static String format(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
