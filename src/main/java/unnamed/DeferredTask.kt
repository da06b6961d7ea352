/*
 * Runs one of three actions in invoke, chosen by kind, and casts the captured object to the type
 * that action needs. Kind 0 decodes an image from a SemaphoreGatedCaller's source. It reads the
 * bounds first, then any EXIF orientation, then picks a bitmap config, sample size and density
 * scaling, and decodes. Finally it flips or rotates the pixels and wraps them in a drawable
 * FetchResult. Kind 1 returns the detail fragment's navigation graph id. Any other kind posts a
 * positive NavigationResult to an AppNavigator.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import kotlin.math.roundToInt
import kotlin.ranges.RangesKt
import okio.buffer

/**
 * Runs one of several captured closures; [kind] selects which one runs when [invoke] is called.
 */
class DeferredTask(private val captured: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Decodes the source into a bitmap drawable, applying EXIF orientation and sampling
        0 -> {
            // The same Options object serves a bounds-only pass and the real decode, and it is
            // adjusted between them.
            val options = BitmapFactory.Options()
            val caller = captured as SemaphoreGatedCaller
            val source = caller.source.source()
            // The wrapper's exception field is checked after each read and rethrown when set, so
            // read failures surface instead of a null or partial decode.
            val exceptionTrackingSource = SemaphoreGatedCaller.ExceptionTrackingSource(source)
            val bufferedSource = exceptionTrackingSource.buffer()

            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming the buffered source, so the full decode later
            // still starts at the first byte.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            exceptionTrackingSource.exception?.let { throw it }
            options.inJustDecodeBounds = false
            val paint = DrawDefaults.paint
            val outMimeType = options.outMimeType
            // Orientation is read only for MIME types the caller's cache supports; otherwise no
            // flip and no rotation apply.
            val exifAttrs =
                if (caller.cache.supports(outMimeType)) {
                    val exifReader =
                        ExifReader(ExifSourceStream(bufferedSource.peek().inputStream()))

                    val orientation = exifReader.readInt(1, "Orientation")
                    // Orientation values 2, 4, 5 and 7 mark a mirrored image; for example 7 gives
                    // flipped true and, below, rotation 90.
                    val flipped_y =
                        if ((orientation != 2) && (orientation != 7) && (orientation != 4)) orientation == 5 else true

                    // Maps 6 and 7 to 90, 3 and 4 to 180, and 5 and 8 to 270 degrees; any other
                    // value means no rotation.
                    val rotation_attr =
                        when (exifReader.readInt(1, "Orientation")) {
                            6, 7 -> 90
                            3, 4 -> 180
                            5, 8 -> 270
                            else -> 0
                        }
                    ExifInfo(rotation_attr, flipped_y)
                } else ExifInfo.NONE
            val exifInfo = exifAttrs

            exceptionTrackingSource.exception?.let { throw it }
            options.inMutable = false
            val imageRequestOptions = caller.sourceFactory
            val colorSpaceStrict = ColorKeys.getColorSpace(imageRequestOptions)
            if (colorSpaceStrict != null) {
                options.inPreferredColorSpace = imageRequestOptions.get(ColorKeys.colorSpaceKey)
            }
            options.inPremultiplied = imageRequestOptions.get(ColorKeys.premultipliedKey)
            val inPreferredConfig = imageRequestOptions.get(ColorKeys.configKey)
            var config_compound: Bitmap.Config? = inPreferredConfig
            val rotation_alt = exifInfo.rotation
            // A flipped or rotated image is later drawn through a Canvas into a new bitmap of the
            // same config, so a null or hardware config becomes ARGB_8888.
            if ((exifInfo.flipped || (rotation_alt > 0))
                && ((config_compound == null) || ImageTypeKt.isHardwareConfig(config_compound))
            ) {
                config_compound = Bitmap.Config.ARGB_8888
            }
            // With the hardware option on, ARGB_8888 JPEGs decode as RGB_565.
            if (imageRequestOptions.get(ColorKeys.hardwareKey)
                && (config_compound == Bitmap.Config.ARGB_8888)
                && (options.outMimeType == "image/jpeg")
            ) {
                config_compound = Bitmap.Config.RGB_565
            }
            // A source that reports RGBA_F16 keeps that config unless hardware was chosen.
            if ((options.outConfig === Bitmap.Config.RGBA_F16) && (config_compound !== Bitmap.Config.HARDWARE)) {
                config_compound = Bitmap.Config.RGBA_F16
            }
            options.inPreferredConfig = config_compound
            val w = options.outWidth
            // Sampling and scaling need real dimensions; if the bounds pass reported none, the
            // image decodes at full size.
            if (w > 0 && options.outHeight > 0) {
                val h = options.outHeight
                // For 90 or 270 degrees the width and height are swapped, so the target applies to
                // the upright image; 4000x3000 rotated 90 is sized as 3000x4000.
                val width_param = if ((rotation_alt == 90) || (rotation_alt == 270)) h else w
                val height_param = if ((rotation_alt == 90) || (rotation_alt == 270)) w else h
                val sizeConstraint = imageRequestOptions.get(ImageLoaderConfig.cacheConfigKey)
                val packedSize =
                    ConstraintMath.packConstraints(
                        width_param,
                        height_param,
                        imageRequestOptions.size,
                        imageRequestOptions.scale,
                        sizeConstraint,
                    )
                // Target width in the high 32 bits, target height in the low 32 bits
                val targetWidth = (packedSize shr 32).toInt()
                val targetHeight = (packedSize and 0xffffffffL).toInt()
                // Each axis gets the largest power of two not above source divided by target. For
                // 4000x3000 to 1000x1000 the ratios are 4 and 3, giving 4 and 2.
                val detectedSampleSize = Integer.highestOneBit(width_param / targetWidth)
                val detectedSampleSize2 = Integer.highestOneBit(height_param / targetHeight)
                // FILL takes the smaller sample (2 above) so both sides stay at least the target
                // size. FIT takes the larger (4).
                val initialSampleSize =
                    when (imageRequestOptions.scale) {
                        ScaleMode.FILL -> Math.min(detectedSampleSize, detectedSampleSize2)
                        ScaleMode.FIT -> Math.max(detectedSampleSize, detectedSampleSize2)
                    }
                // A source smaller than the target gives highestOneBit(0) = 0, so the sample size
                // is raised to 1.
                options.inSampleSize = initialSampleSize.coerceAtLeast(1)
                val scale =
                    options.inSampleSize.toDouble()
                // Scale still needed after sampling: target divided by the sampled size. With FILL
                // and sample 2: 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and FILL keeps the larger,
                // 0.667.
                val scaleHeight = targetWidth.toDouble() / (width_param.toDouble() / scale)
                val scaleWidth = targetHeight.toDouble() / (height_param.toDouble() / scale)
                var dstHeight =
                    when (imageRequestOptions.scale) {
                        ScaleMode.FILL -> Math.max(scaleHeight, scaleWidth)
                        ScaleMode.FIT -> Math.min(scaleHeight, scaleWidth)
                    }
                if (imageRequestOptions.precision == MatchType.INEXACT) {
                    dstHeight = RangesKt.a(dstHeight)
                }
                val isUnscaled =
                    (dstHeight == 1.0)
                // BitmapFactory scales by inTargetDensity/inDensity. Putting Integer.MAX_VALUE on
                // one side and the scaled MAX_VALUE on the other encodes the factor finely, e.g.
                // 0.667 gives a target density of round(2147483647 × 0.667).
                options.inScaled = !isUnscaled
                if (!isUnscaled) {
                    if (dstHeight > 1.0) {
                        options.inDensity = (2147483647.0 / dstHeight).roundToInt()
                        options.inTargetDensity = Integer.MAX_VALUE
                    } else {
                        options.inDensity = Integer.MAX_VALUE
                        options.inTargetDensity = (2147483647.0 * dstHeight).roundToInt()
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }
            // use closes the buffered source once the full decode returns.
            var incomingBitmap: Bitmap? = bufferedSource.use { source1 ->
                BitmapFactory.decodeStream(source1.inputStream(), null, options)
            }

            exceptionTrackingSource.exception?.let { throw it }
            // A null bitmap after a clean read means the data wasn't a decodable image.
            if (incomingBitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            val context = imageRequestOptions.context
            // Stamps the bitmap with the display's density from the request context.
            incomingBitmap.setDensity(
                context
                    .getResources()
                    .getDisplayMetrics().densityDpi
            )

            if (exifInfo.flipped || (rotation_alt > 0)) {
                val width_alt = incomingBitmap.getWidth()
                val height_alt = incomingBitmap.getHeight()
                // Mirrors horizontally about the centre first, then rotates about the centre.
                val imageMatrix = Matrix().apply {
                    if (exifInfo.flipped) {
                        postScale(
                            -1f,
                            1f,
                            width_alt.toFloat() / 2f,
                            height_alt.toFloat() / 2f
                        )
                    }
                    if (rotation_alt > 0) {
                        postRotate(
                            rotation_alt.toFloat(),
                            width_alt.toFloat() / 2f,
                            height_alt.toFloat() / 2f
                        )
                    }
                }
                val bounds =
                    RectF(
                        0.0f,
                        0.0f,
                        incomingBitmap.getWidth().toFloat(),
                        incomingBitmap.getHeight().toFloat()
                    )
                // After rotation the mapped bounds can have negative left or top; translating by
                // them moves the drawn image back to the origin.
                imageMatrix.mapRect(bounds)
                if ((bounds.left != 0.0f) || (bounds.top != 0.0f)) {
                    imageMatrix.postTranslate(-bounds.left, -bounds.top)
                }
                // For 90 or 270 degrees the output bitmap swaps width and height. It keeps the
                // decoded config, or ARGB_8888 when that is null.
                val transformed =
                    if ((rotation_alt != 90) && (rotation_alt != 270)) {
                        Bitmap.createBitmap(
                            incomingBitmap.getWidth(),
                            incomingBitmap.getHeight(),
                            if (incomingBitmap.getConfig() != null) incomingBitmap.getConfig() else Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            incomingBitmap.getHeight(),
                            incomingBitmap.getWidth(),
                            if (incomingBitmap.getConfig() != null) incomingBitmap.getConfig() else Bitmap.Config.ARGB_8888,
                        )
                    }
                val canvas = Canvas(transformed)
                canvas.drawBitmap(incomingBitmap, imageMatrix, paint)
                // The decoded bitmap is recycled once drawn, and only the transformed copy is
                // returned.
                incomingBitmap.recycle()
                incomingBitmap = transformed
            }
            // The flag is true when the image was sampled down or density-scaled, meaning it is
            // not at full size.
            FetchResult(
                DrawableBridge.fromDrawable(BitmapDrawable(context.getResources(), incomingBitmap)),
                (options.inSampleSize > 1) || options.inScaled,
            )
        }
        // Navigation graph id of the detail screen
        1 -> {
            val fragment = captured as LXPDetailFragment
            // A graph id of 0 in the navigation args means none was given, so the default detail
            // graph is returned.
            if (fragment.navArgs.value.graphId != 0) fragment.navArgs.value.graphId else R.id.navLxpDetail
        }
        else -> {
            // Posts a result of true on the navigator's events and returns Unit.
            val navigationResult = NavigationResult(true)
            (captured as AppNavigator).navigationEvents.post(navigationResult)
            Unit
        }
    }
}
