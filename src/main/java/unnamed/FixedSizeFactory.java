/*
 * Stream transformer described entirely by one integer size. Each create call returns a new
 * FixedSizeObserver of that size and ignores the consumer. Two factories are equal exactly when
 * their sizes match, and the size itself serves as the hash.
 */
package unnamed;

public final class FixedSizeFactory<T> implements StreamTransformer<T> {
    public final int size;

    public FixedSizeFactory(int size) {
        this.size = size;
    }
    
    @Override
    public final <V  extends AnimationVector2> StreamObserver<V> create(MapKeyMapper<T, V> consumer) {
        return new FixedSizeObserver<>(this.size);
    }

    /**
     * The no-argument form uses size 0.
     */
    public FixedSizeFactory() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean bool;

        if (other instanceof FixedSizeFactory && (((FixedSizeFactory) other).size == this.size)) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        return this.size;
    }
}
