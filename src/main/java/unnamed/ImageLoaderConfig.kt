/*
 * Defines request extra keys with defaults (no transformations, a 4096 by 4096 pixel size, false
 * and true) and builder extensions that attach a snapshot cache factory or a list of
 * transformations.
 */
package unnamed

import kotlin.jvm.internal.Ref

object ImageLoaderConfig {

    @JvmField
    val transformationsKey = RequestExtras.Key(emptyList<BitmapTransformation2>())

    @JvmField
    val cacheConfigKey = RequestExtras.Key(
        Size2(
            run {
                DimensionValues.validate(4096)
                Dimension3.Pixels(4096)
            },
            run {
                DimensionValues.validate(4096)
                Dimension3.Pixels(4096)
            }
        )
    )

    @JvmField
    val falseKey = RequestExtras.Key(false)

    @JvmField
    val trueKey = RequestExtras.Key(true)

    @JvmStatic
    fun ImageLoadRequest.Builder.configureImageCache() {
        // Stores a SnapshotCache.Factory built with 200 under ColorKeys.text, replacing any
        // earlier value.
        val snapshotCache = SnapshotCache.Factory(200)
        this.extras().map[ColorKeys.text] = snapshotCache
    }

    @JvmStatic
    fun ImageLoadRequest.Builder.setTransformations(
        vararg transformations: BitmapTransformation2,
    ) {
        val list = transformations.toList()
        val builderExtras = extras()
        val copy = ListCopies.immutableCopy(list)
        val map = builderExtras.map
        // A null copy clears the key instead of storing null.
        if (copy != null) {
            map[transformationsKey] = copy
        } else {
            map.remove(transformationsKey)
        }

        val counter = Ref.IntRef()
        // The transformations are also joined into a string under coil#transformations in the
        // cache key extras, so requests with different transformations get different cache keys.
        val key = list.joinToString(transform = CountingTransform(counter, 2))
        if (key != null) {
            cacheKeyExtras()["coil#transformations"] = key
        } else {
            cacheKeyExtras().remove("coil#transformations")
        }
    }

}
