/*
 * A lazy value supplier shared by three fragments. Here kind decides which fragment type the
 * target is cast to and what comes back: a theme colour, Unit after running a callback, or a view
 * model scoped to the activity.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

import com.zalnovik.learning.checkIns.upcomingMeetings.UpcomingMeetingsFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.pin.PinFragment

class FragmentLazyProvider(val fragment: androidx.fragment.app.f, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val frag = fragment as GoalTaskTargetListFragment
            val vm = (frag.maxVisibleItems.value as MainActivityViewModel).user
            // Yields null when the user has no theme target or when getThemeColors returns null.
            vm.theme.target?.let { theme ->
                getThemeColors(theme, frag.requireContext())?.first
            }
        }
        1 -> {
            (fragment as PinFragment).handleCallback()
            Unit
        }
        else -> {
            val frag = fragment as UpcomingMeetingsFragment
            val activity = frag.requireActivity()
            // The view model is scoped to the hosting activity
            ViewModelProvider(activity, frag.viewModelFactory)[MainActivityViewModel::class.java]
        }
    }
}
