/*
 * Builds, per call, either a checkbox filter adapter for the follow-ups filter or a color int for
 * the detail screen, chosen by kind; the result is Any? so callers must cast it.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.getThemeColors

class FilterAdapterOrThemeColorSupplier(
    private val host: Fragment,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 needs a FollowUpsFilterFragment host and any other kind needs a LXPDetailFragment, or
     * the cast throws.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = host as FollowUpsFilterFragment
            CheckboxFilterAdapter(FollowUpFilterUpdater(f), f.accentColor, f.viewModel.localization)
        }
        else -> {
            val activity = host as LXPDetailFragment
            val theme = activity.user.theme.target

            // The first theme color wins; no theme, or no colors resolved for it, falls back to
            // color_primary.
            val c = if (theme != null) {
                val context = activity.requireContext()
                val colors = getThemeColors(theme, context)
                if (colors != null) {
                    colors.first
                } else {
                    activity.requireContext().getColor(R.color.color_primary)
                }
            } else {
                activity.requireContext().getColor(R.color.color_primary)
            }
            c
        }
    }
}
