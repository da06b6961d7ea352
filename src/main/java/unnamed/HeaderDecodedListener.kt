/*
 * Configures an ImageDecoder once the image header is known. It works out a target size from the
 * source dimensions and the owner's request options, then sets the allocator, memory policy, color
 * space and post-processor from the same options. The shared BooleanRef is set to true only when
 * the image is actually scaled down, so the caller can read that after decoding.
 */
package unnamed

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class HeaderDecodedListener(
    val owner: ImageDecoderFetcher,
    val hasAnimation: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        val originalWidth = info.size.width
        val originalHeight = info.size.height

        val constrainTo = owner.options.size
        val cacheConfig = owner.options.getOption(ImageLoaderConfig.cacheConfigKey)
        val packedConstraints = ConstraintMath.packConstraints(
            originalWidth,
            originalHeight,
            constrainTo,
            owner.options.scale,
            cacheConfig,
        )
        // The width is packed into the high 32 bits, the height into the low 32 bits.
        val constrainWidth = (packedConstraints shr 32).toInt()
        // Masking keeps the low 32 bits; for example, 0x0000006400000032 unpacks to width 100 and
        // height 50.
        val constrainHeight = (packedConstraints and 0xffffffffL).toInt()

        // A zero or negative reported size skips resizing entirely.
        if (originalWidth > 0 && originalHeight > 0) {
            // When the constraint already equals the source size, no target size is set.
            if (originalWidth != constrainWidth || originalHeight != constrainHeight) {
                val scaleDownMultiplier = ConstraintMath.computeScale(
                    originalWidth,
                    originalHeight,

                    constrainWidth,
                    constrainHeight,

                    owner.options.scale,
                )

                // A multiplier below 1 shrinks both sides; for example, 0.5 on a 400x300 source
                // targets 200x150. Only this branch sets the BooleanRef.
                if (scaleDownMultiplier < 1.0) {
                    decoder.setTargetSize(
                        (originalWidth * scaleDownMultiplier).roundToInt(),
                        (scaleDownMultiplier * originalHeight).roundToInt(),
                    )

                    hasAnimation.element = true
                } else if (owner.options.precision == MatchType.EXACT) {
                    // A multiplier of 1 or more is applied only when the requested precision is
                    // EXACT; otherwise the decoder keeps the source size.
                    decoder.setTargetSize(
                        (originalWidth * scaleDownMultiplier).roundToInt(),
                        (scaleDownMultiplier * originalHeight).roundToInt(),
                    )
                }
            }
        }

        // Hardware allocation is chosen only when the configured bitmap config counts as hardware.
        decoder.setAllocator(
            if (BitmapConfigs.isHardware(ColorKeys.bitmapConfig(owner.options))) {
                ImageDecoder.ALLOCATOR_HARDWARE
            } else {
                ImageDecoder.ALLOCATOR_SOFTWARE
            }
        )
        // The low-RAM policy is used only when the ALLOW_LOW_RAM option is true.
        decoder.setMemorySizePolicy(
            if (!owner.options.getOption(ColorKeys.ALLOW_LOW_RAM_KEY)) {
                ImageDecoder.MEMORY_POLICY_DEFAULT
            } else {
                ImageDecoder.MEMORY_POLICY_LOW_RAM
            }
        )
        // Without a color space option, setTargetColorSpace is never called.
        owner.options.getOption(ColorKeys.COLOR_SPACE_KEY)?.let {
            decoder.setTargetColorSpace(it)
        }
        // When the option is absent, null is passed, leaving the decoder without a post-processor.
        decoder.setPostProcessor(
            owner.options.getOption(ContextKeys.POST_PROCESSOR_KEY)?.let { PostProcessorAdapter(it) }
        )
    }

}
