// Replacement for the maker's helper (not served): dp to pixels.
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
