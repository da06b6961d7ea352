/*
 * Runs one of several deferred jobs chosen by caseId, casting source to the type that case expects
 * and returning the result as Any?. Case 0 reads a goal precision, case 1 decodes a GIF into an
 * animated drawable set up from the decoder's options, case 2 calls source as a function, case 3
 * requests a pathway refresh, and any other id resolves a pair of theme colours. A source whose
 * type doesn't match its caseId fails with a ClassCastException when invoked.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.suggestedSkills.SuggestedSkillsFragment

class DeferredValueTask(val source: Any, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Falls back to 2 when there is no goal preference data or its precision is null.
                return (source as CreateUpdateGoalFragment).getGoalPreferenceData()?.precision ?: 2
            }

            1 -> {
                val decoder = source as GifMovieDecoder
                // Decode the GIF image; fail if it can't be read.
                val movie = ImageSourceUtils.open(decoder.source, true).use { Movie.decodeStream(it.source().inputStream()) }
                // check throws IllegalStateException with this message when decoding gives null or
                // a movie with zero width or height.
                check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }
                // Opaque GIFs use RGB_565 only when the allow-RGB565 extra is true; otherwise a
                // hardware config is swapped for ARGB_8888, and any other config extra is used as
                // is. The !! throws if the allow-RGB565 extra is absent.
                val bitmapConfig = if (movie.isOpaque && OptionExtras.getExtra(decoder.options, RequestExtras.allowRgb565Key)!!) {
                    Bitmap.Config.RGB_565
                } else if (BitmapConfigs.isHardware(RequestExtras.bitmapConfig(decoder.options))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    OptionExtras.getExtra(decoder.options, RequestExtras.bitmapConfigKey)
                }

                val movieDrawable = GifMovieDrawable(movie, bitmapConfig, decoder.options.scale)

                // Set the repeat count.
                val repeatCount = OptionExtras.getExtra(decoder.options, GifExtras.repeatCountKey)!!
                // -2 leaves the drawable's own repeat count untouched, -1 and above are applied,
                // and anything below -2 throws; for example, 3 is set and -5 throws.
                if (repeatCount != -2) {
                    if (repeatCount >= -1) {
                        movieDrawable.repeatCount = repeatCount
                    } else {
                        throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                    }
                }

                // Set the animation callback.
                val onStart = OptionExtras.getExtra(decoder.options, GifExtras.animationStartCallbackKey)
                val onEnd = OptionExtras.getExtra(decoder.options, GifExtras.animationEndCallbackKey)
                if (onStart != null || onEnd != null) {
                    movieDrawable.animationCallbacks.add(AnimationCallbackAdapter(onStart, onEnd))
                }

                // Set the transformation to apply to each frame.
                val transform = OptionExtras.getExtra(decoder.options, GifExtras.animatedTransformationKey)
                movieDrawable.animatedTransformation = transform

                // Pre-record the transformation into a picture.
                val bounds = movieDrawable.movie
                // The picture is recorded only for a transform and a movie with positive width and
                // height; otherwise the picture is cleared and frame opacity reset, so no earlier
                // transform stays in effect.
                if (transform != null && bounds.width() > 0 && bounds.height() > 0) {
                    val picture = Picture().apply {
                        beginRecording(bounds.width(), bounds.height())
                        movieDrawable.frameOpacity = transform.transform()
                        endRecording()
                    }
                    movieDrawable.transformationPicture = picture
                    movieDrawable.hasTransformation = true
                } else {
                    movieDrawable.transformationPicture = null
                    movieDrawable.frameOpacity = FrameOpacity.UNCHANGED
                    movieDrawable.hasTransformation = false
                }
                // Invalidates so the drawable redraws with the settings above.
                movieDrawable.invalidateSelf()

                // Return the image.
                return DecodeOutcome(ImageWrappers.asImage(movieDrawable), false)
            }

            2 -> {
                (source as () -> Any?).invoke()
                return Unit
            }

            3 -> {
                val f = source as LxpPathwayDetailFragment
                // The refresh flag is set only when FragmentUtils.isReady passes; either way the
                // result is Unit.
                if (FragmentUtils.isReady(f)) f.getPathwayDetailViewModel().refreshRequested.value =
                    true
                return Unit
            }

            else -> {
                val f = source as SuggestedSkillsFragment
                // Any caseId other than 0 to 3 lands here; a non-null override wins, otherwise the
                // first and third theme colours form the pair.
                return ThemeColorOverrides.getOverride() ?: run {
                    val theme = (f.viewModel.value as SuggestedSkillsViewModel).user.theme.target as Theme
                    val themeColors = getThemeColors(
                        theme,
                        f.requireContext()
                    )
                    Pair(themeColors.first, themeColors.third)
                }
            }
        }
    }
}
