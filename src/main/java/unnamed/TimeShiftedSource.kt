/*
 * Time-shifts a delegate spec: the duration grows by offset, and the value and velocity calls
 * subtract offset before delegating.
 */
package unnamed

/**
 * Used as a VectorizedAnimationSpec to delay the start of the [delegate] animation by a specified
 * [offset] amount.
 */
class TimeShiftedSource<V : AnimationVector>(
    private val delegate: VectorizedAnimationSpec<V>,
    private val offset: Long
) : VectorizedAnimationSpec<V> {

    /**
     * The spec is infinite only when the delegate is, since adding a finite offset changes nothing
     * there.
     */
    override val isInfinite: Boolean get() = delegate.isInfinite

    /**
     * For example, a 300 ms delegate with a 100 ms offset reports 400 ms, all in nanoseconds.
     */
    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + offset
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // During the delay the value holds at initialValue. At a play time of 150 with an offset
        // of 100, the delegate sees 50.
        if (playTimeNanos >= offset) {
            return delegate.getValueFromNanos(playTimeNanos - offset,
                    initialValue, targetValue, initialVelocity)
        } else {
            return initialValue
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        if (playTimeNanos >= offset) {
            return delegate.getVelocityFromNanos(playTimeNanos - offset,
                    initialValue, targetValue, initialVelocity)
        } else {
            // Until the offset passes, the incoming velocity is reported unchanged rather than as
            // zero.
            return initialVelocity
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality needs the same offset and an equal delegate, the same two fields that hashCode
        // mixes.
        if (other !is TimeShiftedSource<*>) return false
        return other.offset == offset && other.delegate == delegate
    }

    override fun hashCode(): Int = 31 * delegate.hashCode() + offset.hashCode()
}
