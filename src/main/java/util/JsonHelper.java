package util;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * JSON text to and from objects (Gson). Empty text reads back as null.
 */
public class JsonHelper {

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
