/*
 * Wraps a private SharedPreferences file of the given name, opened through the app context. Each
 * getInstance call builds a new wrapper.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * One named preference file of the app.
 */
public class PrefStore {

    public final SharedPreferences preferences;

    private PrefStore(String name) {
        preferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PrefStore getInstance(String name) {
        return new PrefStore(name);
    }
}
