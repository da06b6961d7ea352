/*
 * Value holder that also lets callers replace the held value.
 */
package unnamed;

public interface MutableState3<T> extends ValueHolder2<T> {
    void setValue(T value);
}
