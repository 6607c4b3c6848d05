package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's preferences file, read and written through {@link #sp}.
 */
public class SpUtil {

    public final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        return new SpUtil(Utils.getApp());
    }
}
