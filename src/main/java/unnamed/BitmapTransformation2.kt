package unnamed

import android.graphics.Bitmap

/**
 * Base class for bitmap transformations.
 *
 * Subclasses must implement the [transform] function to define the actual
 * transformation logic and [cacheKey] to identify the transformation
 * configuration. Two transformations are equal when their cache keys are equal.
 */
abstract class BitmapTransformation2 {
    /**
     * A key that identifies this transformation configuration.
     */
    abstract val cacheKey: String

    /**
     * Transforms the [source] bitmap and returns the result.
     */
    abstract fun transform(source: Bitmap): Bitmap

    /**
     * Only cacheKey decides equality, so different subclasses that share a key compare equal.
     */
    final override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BitmapTransformation2 -> false
        else -> cacheKey == other.cacheKey
    }

    /**
     * Hashes the key alone to stay consistent with equals, as hash-based collections require.
     */
    final override fun hashCode(): Int = cacheKey.hashCode()

    final override fun toString(): String = "${this::class.simpleName}(cacheKey=$cacheKey)"
}
