/*
 * Bundles the settings for one image request: target size, scaling and precision, an optional disk
 * cache key, the file system, a cache policy for memory, disk and network, and extras.
 */
package unnamed

import android.content.Context
import okio.FileSystem

data class ImageRequestOptions2(
    val context: Context,
    val size: Size2,
    val scale: FitMode,
    val precision: MatchType,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val memoryCachePolicy: CacheMode,
    val diskCachePolicy: CacheMode,
    val networkCachePolicy: CacheMode,
    val extras: RequestExtras,
) {
    /**
     * Prints the type name as Options rather than the class name, listing every property in
     * declaration order.
     */
    override fun toString(): String =
        "Options(context=$context, size=$size, scale=$scale, precision=$precision, diskCacheKey=$diskCacheKey" +
            ", fileSystem=$fileSystem, memoryCachePolicy=$memoryCachePolicy, diskCachePolicy=$diskCachePolicy" +
            ", networkCachePolicy=$networkCachePolicy, extras=$extras)"
}
