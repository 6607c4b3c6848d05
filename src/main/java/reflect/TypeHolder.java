package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps a generic type: made as an anonymous subclass, e.g. new TypeHolder&lt;List&lt;X&gt;&gt;() {}.
 */
public abstract class TypeHolder<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
