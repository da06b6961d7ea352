/*
 * When invoked, lazily produces one of two unrelated values chosen by variant: for 0, a color Int
 * taken from the user's theme in a TrainingViewModel, and for any other value, a fragment's view
 * model factory. The fragment must be of the type the variant expects, or the cast throws
 * ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.ObservationChecklistParentFragment

/**
 * Supplies the theme color of a [CreateCheckInsFragment] (variant 0)
 * or the view model factory of an [ObservationChecklistParentFragment] (any other variant).
 */
class ColorOrFactoryProvider(private val fragment: Fragment, private val variant: Int) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val viewModel = (fragment as CreateCheckInsFragment).stepLazy.value as TrainingViewModel

                // Without a theme target the primary color is returned at once, and getThemeColors
                // is not called.
                val theme: Theme = viewModel.user.theme.target ?: return fragment.requireContext().getColor(R.color.color_primary)

                val resultColors: Triple<Int, Int, Int>? = fragment.requireContext().run {
                    getThemeColors(theme, this)
                }

                val color = if (resultColors != null) {
                    resultColors.first
                } else {
                    fragment.requireContext().getColor(R.color.color_primary)
                }

                color
            }
            else -> (fragment as ObservationChecklistParentFragment).viewModelFactory
        }
    }

}
