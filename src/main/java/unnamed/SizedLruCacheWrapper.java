/*
 * Wraps a float decay spec in a vector animator built from minSize and maxSize. It forwards value
 * and velocity computation to that animator and reports the two sizes as given.
 */
package unnamed;

public final class SizedLruCacheWrapper<V extends AnimationVector2> implements StreamObserver<V> {
    public final VectorAnimator<V> cache;
    public final int maxSize;
    public final int minSize;

    public SizedLruCacheWrapper(int minSize, int maxSize, FloatInterpolator floatDecayAnimationSpec) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.cache = new VectorAnimator<>(new FloatSpecAdapter(minSize, maxSize, floatDecayAnimationSpec));
    }

    @Override
    public final V computeValue(long j, V v, V v2, V v3) {
        // The wrapper keeps no state beyond the three fields set at construction; each computation
        // goes straight to the animator.
        return this.cache.computeValue(j, v, v2, v3);
    }

    @Override
    public final V computeVelocity(long j, V v, V v2, V v3) {
        return this.cache.computeVelocity(j, v, v2, v3);
    }

    @Override
    public final int getMinSize() {
        return this.minSize;
    }

    @Override
    public final int getMaxSize() {
        return this.maxSize;
    }
}
