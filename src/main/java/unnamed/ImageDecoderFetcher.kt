/*
 * Decodes images through a DrawableLoader run in an interruptible block, then adapts the resulting
 * drawable to the request's animation options. fetch hands a fresh BooleanRef to the loader and
 * returns its final value together with the image. The nested factory inspects the source's
 * leading bytes and builds a fetcher only when they match one of the accepted animated formats.
 */
package unnamed

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runInterruptible

class ImageDecoderFetcher(
    val source: BufferSource,
    val options: ImageRequestOptions2,
    val hardwareAllowed: Boolean,
) : ChoiceItem {

    override suspend fun fetch(): FetchResult {
        val animated = Ref.BooleanRef()

        // runInterruptible lets coroutine cancellation interrupt the blocking decode; the cast
        // expects the loader to yield a Drawable.
        var result = runInterruptible(block = DrawableLoader(0, this, animated)) as Drawable

        // Drawables that are not animated come back unchanged.
        result = applyAnimationOptions(result)
        return FetchResult(result.asImage(), animated.element)
    }

    suspend fun applyAnimationOptions(drawable: Drawable): Drawable {
        // Only animated drawables get the configured repeat count and callbacks.
        if (drawable !is AnimatedImageDrawable) return drawable
        // -2 keeps the drawable's own repeat count.
        if (options.getOption(ContextKeys.ICON_RES_KEY) != -2) {
            drawable.repeatCount = options.getOption(ContextKeys.ICON_RES_KEY)
        }

        // Apply the optional animation callbacks.
        val onStart = options.getOption(ContextKeys.ON_CLICK_KEY)
        val onEnd = options.getOption(ContextKeys.ON_DISMISS_KEY)
        // A callback is registered only when at least one of the two listeners is set.
        if (onStart != null || onEnd != null) {
            // Main.immediate registers the callback on the main thread without re-dispatching when
            // the code already runs there.
            withContext(Dispatchers.Main.immediate) {
                drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationStart(target: Drawable?) {
                        onStart?.invoke()
                    }

                    override fun onAnimationEnd(target: Drawable?) {
                        onEnd?.invoke()
                    }
                })
            }
        }

        // The animated drawable is wrapped together with the request's scale.
        return DrawableFetchResult(drawable, options.scale)
    }

    class Factory2 : ChoiceItem.FetcherFactory {

        /**
         * Computed once per factory: true below Android 14. It is passed to each fetcher it
         * creates as hardwareAllowed.
         */
        val legacyAnimation = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE

        override fun create(
            result: SourceFetchResult,
            options: ImageRequestOptions2
        ): ChoiceItem? {
            // Accepts GIFs, animated WebPs (VP8X animation flag) and, from Android 11, HEIF sequences.
            return if (!(result.source.source().run {
                    // request(21) must succeed before buffer[20] is read, so a source that is too
                    // short fails the WebP check instead of indexing past the buffered bytes.
                    rangeEquals(0, ImageSignatures.GIF_HEADER) ||
                            rangeEquals(0, ImageSignatures.GIF_HEADER_ALT) ||
                            (rangeEquals(0, ImageSignatures.RIFF_HEADER) &&
                                    rangeEquals(8, ImageSignatures.WEBP_HEADER) &&
                                    rangeEquals(12, ImageSignatures.VP8X_HEADER) &&
                                    request(21) &&
                                    (buffer[20].toInt() and 0x02) > 0
                                    ) ||
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                                    rangeEquals(4, ImageSignatures.FTYP_HEADER) &&
                                    (rangeEquals(8, ImageSignatures.HEIF_BRAND_MSF1) ||
                                            rangeEquals(8, ImageSignatures.HEIF_BRAND_HEVC) ||
                                            rangeEquals(8, ImageSignatures.HEIF_BRAND_HEVX)
                                            )
                                    )
                })
            ) {
                // Returning null means this factory declines the source.
                null
            } else {
                ImageDecoderFetcher(
                    source = result.source,
                    options = options,
                    hardwareAllowed = legacyAnimation,
                )
            }
        }

    }

}
