/*
 * Loads a drawable resource as a Compose Painter. It reads the Context, a TypedValue cache and an
 * image-vector cache from composition locals. The resource's TypedValue is resolved once and kept
 * in the shared cache under a lock. A path ending in ".xml" is parsed as a vector and cached
 * weakly per theme and resource id, and anything else is decoded as a bitmap. The two branches use
 * separate replace groups, so switching between them does not mix their remembered slots.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.runtime.Composer

object VectorPainterLoader {
    @JvmStatic
    fun loadPainterResource(resId: Int, changed: Int, composer: Composer): Painter {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b_3) as Context
        composer.consume(AndroidCompositionLocals_androidKt.a_4)
        val resources = context.resources
        val resourceCache = composer.consume(AndroidCompositionLocals_androidKt.d_3) as ResourceValueCache

        // The cache is locked so lookup and insert happen as one step when more than one caller
        // uses it.
        val typedValue = synchronized(resourceCache) {
            var cached = resourceCache.typedValues.get(resId)
            if (cached == null) {
                cached = TypedValue()
                // Passing true resolves references, so typedValue.string holds the final file
                // path.
                resources.getValue(resId, cached, true)
                // Store the resolved value under the resource id
                val typedValues = resourceCache.typedValues
                val slot = typedValues.findInsertIndex(resId)
                val values = typedValues.values
                val previous = values[slot]
                typedValues.keys[slot] = resId
                values[slot] = cached
            }
            cached
        }
        val path = typedValue.string



        val painter = if (path != null && path.endsWith(".xml")) {
            composer.startReplaceGroup(-803040357)
            val theme = context.theme
            val changingConfigurations = typedValue.changingConfigurations
            val imageVectorCache = composer.consume(AndroidCompositionLocals_androidKt.c_3) as ImageVectorCache
            val key = ImageVectorCache.ThemeKey(theme, resId)
            // The entry is held weakly, so it can be null after garbage collection even for a key
            // that was stored. The vector is then parsed again.
            var entry = imageVectorCache.cache[key]?.get()
            if (entry == null) {
                val xmlPullParser = resources.getXml(resId)
                var next = xmlPullParser.next()
                // Skips the prologue until the first start tag or the end of the document.
                while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                    next = xmlPullParser.next()
                }
                if (next != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found")
                }
                // Only a root vector element is accepted on this branch.
                if (xmlPullParser.name != "vector") {
                    throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                }
                entry = VectorXmlLoader.loadVectorResource(
                    theme,
                    resources,
                    xmlPullParser,
                    changingConfigurations,
                )
                // The key combines theme and resource id, so the same resource under another theme
                // is parsed separately.
                imageVectorCache.cache[key] = WeakReference(entry)
            }

            val vectorPainter = VectorPainters.rememberVectorPainter(entry.imageVector, composer)
            composer.endReplaceGroup()
            vectorPainter
        } else {
            composer.startReplaceGroup(-802884675)
            val theme = context.theme
            // Reload the bitmap when the path, the resource id or the theme changed
            val invalid = composer.changed(path) or
                ((((changed and 0xe) xor 6) > 4 && composer.changed(resId)) || (changed and 6) == 4) or
                composer.changed(theme)
            var imageBitmap = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet, as on the first composition.
            if (invalid || imageBitmap === Composer.Empty) {
                try {
                    // A drawable that is not a BitmapDrawable fails the cast here and is wrapped
                    // with the path in ResourceLoadException.
                    val bitmap = (resources.getDrawable(resId, null) as BitmapDrawable).bitmap
                    imageBitmap = BitmapImage(bitmap)
                } catch (e: Exception) {
                    throw ResourceLoadException("Error attempting to load resource: $path", e)
                }
                composer.updateRememberedValue(imageBitmap)
            }
            val bitmapSource = imageBitmap as ImageBitmapSource

            // The painter's size is the bitmap's width and height packed into one value.
            val bitmapPainter = ImageBitmapPainter(
                bitmapSource,
                IntSizes.pack(bitmapSource.width, bitmapSource.height),
            )
            composer.endReplaceGroup()
            bitmapPainter
        }

        return painter
    }
}
