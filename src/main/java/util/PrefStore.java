package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * One named preference file of the app, shared per name.
 */
public class PrefStore {

    private static final Map<String, PrefStore> STORES = new HashMap<>();

    public final SharedPreferences preferences;

    private PrefStore(String name) {
        preferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized PrefStore getInstance(String name) {
        PrefStore store = STORES.get(name);
        if (store == null) STORES.put(name, store = new PrefStore(name));
        return store;
    }
}
