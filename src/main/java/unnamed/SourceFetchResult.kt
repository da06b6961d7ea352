/*
 * Holds a fetched image source, its MIME type if known, and its cache level.
 */
package unnamed

data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: CacheLevel
) : ProgressState
