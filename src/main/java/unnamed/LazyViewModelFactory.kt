/*
 * Casts owner to the type that kind selects and builds one value from it. Kind 0 gives the start
 * of today as a timestamp. Kind 1 gives a check-in view model scoped to the activity. Any other
 * kind gives a journey view model that has already started loading. An owner of the wrong type for
 * its kind fails with a ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep2Fragment
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import java.util.Calendar
import java.util.TimeZone

/**
 * Lazy initializer shared by several screens; [kind] selects the value that [invoke] produces.
 */
class LazyValueInitializer(val owner: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Start of the current day in the user's time zone, in milliseconds
                val helper = owner as CalendarHelper
                // Falls back to the device zone only if reading the user's code throws.
                // TimeZone.getTimeZone itself returns GMT for an unknown ID instead of throwing.
                val timeZone = try {
                    TimeZone.getTimeZone(helper.user.timeZoneCode)
                } catch (e: Exception) {
                    TimeZone.getDefault()
                }
                val calendar = Calendar.getInstance(timeZone)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Only the time fields are cleared, so the date is kept. For example, 15:42 in
                // that zone becomes 00:00:00.000 of the same day.
                return calendar.timeInMillis
            }

            1 -> {
                val fragment = owner as CreateCheckInsStep2Fragment
                val activity = fragment.requireActivity()
                // Scoped to the activity, so the instance outlives this fragment and is shared
                // with anything using the same activity and factory.
                return ViewModelProvider(activity, fragment.viewModelFactory)[CreateCheckInsViewModel::class.java]
            }

            else -> {
                val fragment = owner as LXPJourneyDetailFragment
                // The view model lives as long as the navLxpJourney back stack entry.
                // getBackStackEntry throws if that destination is not on the back stack.
                val backStackEntry = fragment.findNavController().getBackStackEntry(R.id.navLxpJourney)
                val journeyViewModel =
                    ViewModelProvider(backStackEntry, fragment.viewModelFactory)[LXPJourneyViewModel::class.java]
                // Loading starts on every call to invoke, with an empty second argument.
                journeyViewModel.loadJourney(fragment.args.journeyId, "")
                return journeyViewModel
            }
        }
    }
}
