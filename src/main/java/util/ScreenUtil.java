package util;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Screen unit conversions.
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
