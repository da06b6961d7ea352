/*
 * Holds a fetched image, whether it was sampled, and which cache level supplied it.
 */
package unnamed

data class ImageFetchResult2(
    val image: DrawableResult2,
    val isSampled: Boolean,
    val dataSource: CacheLevel
) : ProgressState {
    override fun toString(): String =
        "ImageFetchResult(image=$image, isSampled=$isSampled, dataSource=$dataSource)"
}
