package util;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists.
 */
public class CollectionUtil {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return isNullOrEmpty(collection);
    }
}
