package util;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Byte counts as text in the fitting unit (B, KB, MB, GB), with the given number of decimals.
 */
public class FileSizeFormat {

    public static String format(long size, int precision) {
        return ConvertUtils.byte2FitMemorySize(size, precision);
    }
}
