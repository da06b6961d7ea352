/*
 * Acts as a function object whose kind picks which value invoke reads from the fragment. Kind 0
 * returns the target preferences' includeThreshold, or null when any step is missing. Kind 1
 * returns whether the success localization is included, defaulting to false. Any other kind
 * returns a pair of colors.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.goals.goalPreferences
import com.zalnovik.learning.lxp.quiz.LxpQuizQuestionListFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.R
import androidx.fragment.app.Fragment

class TargetPreferenceSuppliers(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val frag = fragment as CreateUpdateTaskTargetFragment
            frag.goalPreferences()?.targetPreferences?.includeThreshold
        }
        1 -> {
            val frag = fragment as GoalDetailsFragment
            frag.goalPreferenceData()?.localizations?.success?.included ?: false
        }
        else -> {
            val frag = fragment as LxpQuizQuestionListFragment
            // The pair comes from the first that is not null: the cached colors, then the first
            // and third colors of the user's theme, then the primary and primary-dark resource
            // colors.
            ThemeColorCache.colors ?: run {
                val theme = frag.user.theme.target as Theme?
                theme?.getThemeColors(frag.requireContext())?.let { triple ->
                    triple.first to triple.third
                }
            } ?: (
                frag.requireContext().resources.getColor(
                    R.color.color_primary,
                    frag.requireContext().theme
                ) to frag.requireContext().resources.getColor(
                    R.color.color_primary_dark,
                    frag.requireContext().theme
                )
            )
        }
    }
}
