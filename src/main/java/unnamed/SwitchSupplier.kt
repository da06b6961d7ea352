/*
 * Picks a value by kind, casting target to what that case expects; a mismatched target throws
 * ClassCastException.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.upcomingMeetings.UpcomingMeetingsFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

class SwitchSupplier(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        return when (this.kind) {
            // Kind 0 calls the tracking callback with FOLLOWERS_CLICK and returns Unit.
            0 -> {
                (target as (TrackingEvent) -> Unit).invoke(TrackingEvent.FOLLOWERS_CLICK)
            }

            // Kind 1 returns the goal preference date format, or MM/dd/yyyy when the data or its
            // format is null.
            1 -> {
                ((target as GoalTaskTargetListFragment).preferenceData.value as GoalPreferenceResponse.Data?)?.dateFormat
                    ?: "MM/dd/yyyy"
            }

            else -> {
                // Other kinds return the first color from getThemeColors for the user's theme,
                // else color_primary when either is null.
                val fragment = target as UpcomingMeetingsFragment
                (fragment.viewModelLazy.value.user.theme.target as Theme?)?.let { theme ->
                    getThemeColors(theme, fragment.requireContext())?.first ?: fragment.requireContext()
                        .getColor(R.color.color_primary)
                } ?: run {
                    fragment.requireContext().getColor(R.color.color_primary)
                }
            }
        }
    }
}
