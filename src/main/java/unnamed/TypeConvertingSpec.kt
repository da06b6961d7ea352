/*
 * An animation spec holding a converter, a restart mode and a duration. Vectorizing wraps the
 * converter's own vectorized spec in a VectorizedTypeConvertingSpec with the same mode and
 * duration.
 */
package unnamed

class TypeConvertingSpec<T>(
    val convertToVector: StreamTransformer<T>,
    val mode: RestartMode,
    val durationMillis: Long
) : AnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(converter: MapKeyMapper<T, V>): VectorizedSpec<V> {
        return VectorizedTypeConvertingSpec(convertToVector.vectorize(converter), mode, durationMillis)
    }

    override fun equals(other: Any?): Boolean {
        // Compares mode by identity but the converter and duration by equality. hashCode uses the
        // same three fields, so equal specs hash alike.
        return other is TypeConvertingSpec<*> &&
            other.convertToVector == this.convertToVector &&
            other.mode === this.mode &&
            other.durationMillis == this.durationMillis
    }

    override fun hashCode(): Int {
        var result = convertToVector.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + durationMillis.hashCode()
        return result
    }
}
