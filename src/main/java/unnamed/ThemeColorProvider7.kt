/*
 * Returns one of five values picked by the id given at construction, each read from the object
 * passed with it after a cast. Id 0 gives a theme colour for the delete-task sheet, 1 a
 * repository's check-in localization, 2 a participant id, 3 a multi-nav flag, and any other id a
 * state's boolean. The object must have the type its id expects, or the cast throws
 * ClassCastException.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.DeleteTaskTargetBottomSheetDialogFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.repositories.CheckInsRepository

class ThemeColorProvider7(
    private val `$id`: Int,
    private val `$this`: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        var `$this$run` = `$this`;
        when (`$id`) {
            0 -> {
                `$this$run` = (`$this` as DeleteTaskTargetBottomSheetDialogFragment)
                val vm = `$this$run`.trainingViewModel.value
                val theme = vm.user.theme.target
                if (theme != null) {
                    val context = `$this$run`.requireContext()
                    val themeColors = getThemeColors(theme, context)
                    // Uses the third of the theme colours; with no user theme or no resolved
                    // colours, it falls back to color_primary.
                    if (themeColors != null) {
                        return themeColors.third
                    }
                    return `$this$run`.requireContext().getColor(R.color.color_primary)
                } else {
                    return `$this$run`.requireContext().getColor(R.color.color_primary)
                }
            }

            1 -> {
                return (`$this` as CheckInsRepository).localCheckInsLocalization;
            }

            2 -> {
                `$this$run` = `$this` as ComposeHostFragment
                var participantId: Long? = null
                val args = `$this$run`.getArguments();
                if (args != null) {
                    // getLong gives 0 for a missing key, so the result is null only when there are
                    // no arguments at all.
                    participantId = args.getLong("participantId")
                }
                return participantId
            }

            3 -> {
                `$this$run` = `$this` as UnifiedDetailTabFragment
                var isFromMultiNav = false
                val args = `$this$run`.getArguments();
                val anyValue = false;
                if (args != null) {
                    // The result is false both when the key is absent and when there are no
                    // arguments.
                    isFromMultiNav = args.getBoolean("isFromMultiNav", anyValue)
                }
                Timber.v("Unified Detail isFromMultiNav ${isFromMultiNav} ");
                return isFromMultiNav
            }

            else -> {
                // The cast must match and the state must hold a Boolean, since a null or other
                // value makes the cast throw.
                val tripPromise = (`$this$run` as State2).state
                val fl = tripPromise.value as Boolean
                return fl
            }
        }
    }
}
