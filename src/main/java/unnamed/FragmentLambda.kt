/*
 * Runs one of four no-argument actions chosen by kind, and each casts owner to the type that
 * action needs. Kind 0 reads the tablet flag, kind 1 sets a Compose state to true, kind 2 returns
 * a colour pair, and any other kind calls handleAction.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.SelectTeamMemberFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment
import com.zalnovik.learning.ui.GenericFilterBottomFragment

class FragmentLambda(private val owner: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind ) {
            // Returns false when the fragment has no activity or resources.
            0 -> return (this.owner as  GenericFilterBottomFragment).activity?.resources?.getBoolean(R.bool.isTablet)?:false
            1 -> {
                (this.owner as androidx.compose.runtime.MutableState<Boolean>).value = true;
                return Unit
            }

            2 -> {
                val  it = this.owner as ObservationNoteListFilterBottomSheetFragment

                // Cached colours win. Otherwise the first and third values from getThemeColors for
                // the user's theme are paired.
                return ThemeColorCache.colors ?: run {
                    val theme = it.viewModel.user.theme.target as Theme
                    val (ac, _, pl) = getThemeColors(theme, it.requireContext())
                    Pair(ac, pl)
                }
            }

            else -> {
                (this.owner as SelectTeamMemberFragment).handleAction();
                return Unit
            }
        }


    }

}
