/*
 * Decides whether an image in the memory cache may serve a request, and builds the key used to
 * find it. computeCacheKey takes the request's explicit key, or else one from the first matching
 * keyer, and adds the size as coil#size when transformations are present. readFromMemoryCache
 * looks that key up and rejects entries whose bitmap config, recorded size or scale does not fit
 * the request. Both methods rely on memoryCacheService, for the cache in one case and the
 * registered keyers in the other.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.math.abs

class MemoryCacheResolver(
    @JvmField val memoryCacheService: ImageLoaderImpl,
    bitmapUtils: BitmapUtils,
) {

    /**
     * Returns the cached value only if every check below passes, and null at the first failing
     * check.
     */
    fun readFromMemoryCache(
        request: ImageRequest,
        cacheKey: ImageMemoryCache.CacheKey?,
        requestSize: Size2,
        fitMode: FitMode,
    ): ImageMemoryCache.CacheValue? {
        if (!request.options.readEnabled) {
            return null
        }

        // A missing cache and a missing entry both give null.
        val cachedValue = memoryCacheService.get()?.get(cacheKey) ?: return null

        val drawable = cachedValue.image

        // Short circuit if the bitmap config doesn't match.
        val holder = drawable as? BitmapHolder
        // Only bitmap-backed entries have their config checked, and a bitmap with no config is
        // checked as ARGB_8888.
        if (holder != null) {
            if (!BitmapUtils.isConfigValid(
                    request,
                    holder.bitmap.config ?: Bitmap.Config.ARGB_8888,
                )
            ) {
                return null
            }
        }

        // Check to see if there's a size override for this request.
        val cachedSize = cacheKey!!.extras["coil#size"]
        // coil#size is added by computeCacheKey for transformed requests, and such entries match
        // only when the requested size's string is exactly equal.
        if (cachedSize != null) {
            // Make sure the cached image's size matches the request's size.
            if (cachedSize != requestSize.toString()) {
                return null
            }
        } else {
            // An entry without a sampled flag counts as not sampled.
            val isSampled = cachedValue.extras["coil#is_sampled"] as? Boolean ?: false
            val precision = request.precision

            // The scale check runs for sampled entries, or when a non-zero size is requested with
            // any precision other than INEXACT. Otherwise the found entry is returned as is.
            if (isSampled || (requestSize != Size2.ZERO && precision != Precision.INEXACT)) {
                val cachedWidth = drawable.width()
                val cachedHeight = drawable.height()
                // For bitmap entries, the request's maxBitmapSize caps the target size. Other
                // entries have no cap.
                val cachedSizeOriginal =
                    if (drawable is BitmapHolder) {
                        ImageRequestExtras.getExtra(request, ExtraKeys.maxBitmapSize) as Size2
                    } else {
                        null
                    }
                // A dimension that is not Dimension.Pixels, or a missing cap, counts as
                // Int.MAX_VALUE, meaning no limit on that axis.
                val requestWidth =
                    requestSize.width.let { it as? Dimension.Pixels }?.value
                        ?: Int.MAX_VALUE
                val cachedWidthOriginal =
                    cachedSizeOriginal?.width.let { it as? Dimension.Pixels }?.value
                        ?: Int.MAX_VALUE
                // The target is the smaller of the request and the cap. For example, a request
                // width of 800 with a cap of 4096 gives 800.
                val requestWidthInPixels = java.lang.Math.min(requestWidth, cachedWidthOriginal)

                val requestHeight =
                    requestSize.height.let { it as? Dimension.Pixels }?.value
                        ?: Int.MAX_VALUE
                val cachedHeightOriginal =
                    cachedSizeOriginal?.height.let { it as? Dimension.Pixels }?.value
                        ?: Int.MAX_VALUE
                val requestHeightInPixels = java.lang.Math.min(requestHeight, cachedHeightOriginal)

                // These are the per-axis ratios of target to cached size. For example, a 400x300
                // target and a 200x200 image give 2.0 and 1.5.
                var cachedValueScaledWidth = requestWidthInPixels / cachedWidth.toDouble()
                val cachedValueScaledHeight = requestHeightInPixels / cachedHeight.toDouble()
                // An unbounded axis gives a huge ratio, so FIT, which picks the smaller ratio,
                // keeps the decision on the bounded axis.
                val scaleFactor =
                    if (requestWidthInPixels != Int.MAX_VALUE && requestHeightInPixels != Int.MAX_VALUE) {
                        fitMode
                    } else {
                        FitMode.FIT
                    }
                // FILL picks the axis with the larger ratio and FIT the one with the smaller.
                // cachedValueScaledWidth ends up holding the chosen ratio, and the result is the
                // pixel gap on that axis. In the 400x300 example with FIT, the height ratio 1.5
                // wins and the gap is 100.
                val dimensionDiff =
                    when (scaleFactor) {
                        FitMode.FILL ->
                            if (cachedValueScaledWidth > cachedValueScaledHeight) {
                                abs(requestWidthInPixels - cachedWidth)
                            } else {
                                cachedValueScaledWidth = cachedValueScaledHeight
                                abs(requestHeightInPixels - cachedHeight)
                            }

                        FitMode.FIT ->
                            if (cachedValueScaledWidth < cachedValueScaledHeight) {
                                abs(requestWidthInPixels - cachedWidth)
                            } else {
                                cachedValueScaledWidth = cachedValueScaledHeight
                                abs(requestHeightInPixels - cachedHeight)
                            }
                    }

                // A gap of at most one pixel is accepted without looking at precision.
                if (dimensionDiff > 1) {
                    // EXACT rejects any ratio other than 1.0. INEXACT rejects only ratios above
                    // 1.0, which would mean enlarging the image, so a larger cached image can
                    // still be used. Other precision values return the entry.
                    when (precision) {
                        Precision.EXACT ->
                            if (cachedValueScaledWidth != 1.0) {
                                return null
                            }

                        Precision.INEXACT ->
                            if (cachedValueScaledWidth > 1.0) {
                                return null
                            }
                    }
                }
            }
        }

        return cachedValue
    }

    /**
     * An explicit memoryCacheKey is used together with the request's extras unchanged. Otherwise
     * the first keyer whose registered type matches data supplies the key, and null is returned
     * when none matches.
     */
    fun computeCacheKey(
        request: ImageRequest,
        data: Any,
        options: ImageRequestOptions2,
        e: EmptyBase,
    ): ImageMemoryCache.CacheKey? {
        // Calculate the initial memory cache key from the request.
        val requestKey = request.memoryCacheKey
        val requestExtras = request.memoryCacheExtras
        if (requestKey != null) {
            return ImageMemoryCache.CacheKey(requestKey, requestExtras)
        }

        // If the request's memory cache key is null,
        // create a memory cache key using the keyer.
        val keyedData = memoryCacheService.components.keyers.firstNotNullOfOrNull { (keyer, type) ->
            if (type.isInstance(data)) (keyer as Keyer<Any>).key(data, options) else null
        } ?: return null
        // With transformations present, the size becomes part of the key, so the same data at
        // different sizes gets separate entries. toMutableMap copies the extras, so the request's
        // own map is left unchanged.
        val transformations = ImageRequestExtras.getExtra(request, ExtraKeys.transformations) as List<*>
        if (transformations.isNotEmpty()) {
            val extras = requestExtras.toMutableMap()
            extras["coil#size"] = options.size.toString()

            return ImageMemoryCache.CacheKey(keyedData, extras)
        }

        return ImageMemoryCache.CacheKey(keyedData, requestExtras)
    }
}
