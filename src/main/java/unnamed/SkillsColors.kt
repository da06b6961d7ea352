package unnamed

import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R

// The skills screens' colours: the progress chips of a critical skill (below target, target met, above target),
// the text and the card surface.
val CourseStatusRed = Color(0xFFFDECEA)
val BelowTargetTextColor = Color(0xFFB3261E)
val CourseStatusGreen = Color(0xFFE8F5E9)
val TargetMetTextColor = Color(0xFF1B5E20)
val AboveTargetBackgroundColor = Color(0xFFE3F2FD)
val AboveTargetTextColor = Color(0xFF0D47A1)
val PrimaryTextColor = Color(0xFF222222)
val SecondaryTextColor = Color(0xFF6B6B6B)
val SurfaceColor = Color.White

/**
 * The skills screens' theme colours as ARGB ints: the app's primary colour, then its accent.
 */
fun Fragment.getScreenSizes(): Pair<Int, Int> =
    Pair(ContextCompat.getColor(requireContext(), R.color.color_primary), ContextCompat.getColor(requireContext(), R.color.color_accent))
