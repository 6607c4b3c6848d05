package callback;

/**
 * Receives a result. Only declared as a field type; nothing delivers through it.
 */
public interface ResultCallback<T> {
}
