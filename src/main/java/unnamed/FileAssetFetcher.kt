/*
 * Serves images from app assets. Factory2 makes a fetcher only for file URIs whose first path
 * segment is android_asset. fetch opens the rest of the path through the asset manager as a
 * buffered source, labels it with a MIME type taken from the path, and reports DISK as its data
 * source.
 */
package unnamed

import okio.buffer
import okio.source

/** Loads files from the app's assets for `file` URIs whose first path segment is `android_asset`. */
internal class FileAssetFetcher(
    private val uri: ParsedUrl,
    private val options: ImageRequestOptions2,
) : Fetcher {

    override suspend fun fetch(): ProgressState {
        val path = uri.pathSegments().drop(1).joinToString("/")
        val source = options.context.assets.open(path).source().buffer()
        return SourceFetchResult(
            source = ManagedFileSource(
                file = source,
                fileSystem = options.fileSystem,
                diskCacheKey = AssetCloser(path)
            ),
            mimeType = path.mimeType(),
            dataSource = CacheLevel.DISK,
        )
    }

    internal class Factory2 : Fetcher.Factory<ParsedUrl> {

        override fun create(data: ParsedUrl, options: ImageRequestOptions2, imageLoader: MemoryCacheService): Fetcher? {
            return if (isAndroidAsset(data)) {
                FileAssetFetcher(data, options)
            } else {
                // null means this factory does not handle the data.
                null
            }
        }

        private fun isAndroidAsset(data: ParsedUrl): Boolean {
            return data.scheme == "file" &&
                data.pathSegments().firstOrNull() == "android_asset"
        }
    }
}
