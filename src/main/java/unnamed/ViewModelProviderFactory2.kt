/*
 * Lazy factory whose index picks what to build. Index 0 builds a ThemedContentModel from a themed
 * fragment's actions, a fragment callback and a color pair. Any other index fetches
 * GoalFormViewModel through ViewModelProvider using the select-team-member fragment's factory.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.SelectTeamMemberFragment
import com.zalnovik.learning.models.getThemeColors

class ViewModelProviderFactory2(
    private val fragment: androidx.fragment.app.f,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            // The fragment must be the subtype that matches the index, or the cast throws.
            val themedFragment = fragment as ThemedFragment
            val primaryAction = ThemedContentPrimaryAction(themedFragment)
            val secondaryAction = ThemedContentSecondaryAction(themedFragment)
            val fragmentCallback = IndexedFragmentCallback(themedFragment, 1)
            // Without an override the colors come from the session's theme
            val colors = ThemeColorOverride.colors() ?: run {
                val themeColors = themedFragment.session().user.theme.target
                    .getThemeColors(themedFragment.requireContext())
                // Keeps only the first and third theme colors as the pair.
                themeColors.first to themeColors.third
            }
            ThemedContentModel(primaryAction, secondaryAction, fragmentCallback, colors)
        }
        else -> {
            val teamMemberFragment = fragment as SelectTeamMemberFragment
            ViewModelProvider(teamMemberFragment, teamMemberFragment.viewModelFactory)
                .get(GoalFormViewModel::class.java)
        }
    }
}
