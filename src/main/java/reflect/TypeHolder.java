package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps the full generic type T (element types included) of an anonymous subclass
 * {@code new TypeHolder<List<X>>() {}}.
 */
public abstract class TypeHolder<T> {

    private final Type type;

    protected TypeHolder() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
