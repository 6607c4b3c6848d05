package util;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * Objects to JSON and back; an empty string reads back as null.
 */
public class JsonHelper {

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
