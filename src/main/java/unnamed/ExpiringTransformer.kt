package unnamed

/**
 * An [AnimationSpec] that takes the [VectorizedSpec] returned by [cache]
 * and wraps it in a [TimeShiftedSource] shifted by [ttl].
 *
 * @property cache The holder whose [VectorizedSpec] instances will be shifted.
 * @property ttl The amount the spec is shifted by.
 */
class ExpiringTransformer<T> (
    val cache: AnimationSpecHolder,
    val ttl: Long
): AnimationSpec<T> {
    /**
     * Every call vectorizes the holder again and wraps the result, shifted by ttl.
     */
    override fun <V : AnimationVector2> transform(mapper: MapKeyMapper<T,V>): VectorizedSpec<V> {
        val spec = cache.vectorize(mapper)
        return TimeShiftedSource(spec, ttl)
    }

    /**
     * Equality uses ttl and cache only, consistent with hashCode. The type argument T plays no
     * part.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ExpiringTransformer<*>) return false
        return other.ttl == ttl && other.cache == cache
    }

    override fun hashCode(): Int {
        var result = cache.hashCode()
        result = 31 * result + ttl.hashCode()
        return result
    }
}
