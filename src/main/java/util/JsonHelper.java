package util;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * JSON through Gson; fromJson gives null for an empty text.
 */
public class JsonHelper {

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
