/*
 * Animation spec holder that produces an sy3 for a given MapKeyMapper from T to a vector type.
 */
package unnamed;

public interface StreamTransformer<T> extends AnimationSpecHolder<T> {
    <V extends AnimationVector2> sy3<V> transformTo(MapKeyMapper<T, V> mapK);
}
