// Replacement for the maker's helper (not served): dp to pixels.
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return SizeUtils.dp2px(dp);
    }
}
