/*
 * Supplies a value chosen by type: for 0, an ActivityOwner wrapping the EditTopicDetailFragment's
 * activity; for any other value, the LXPJourneyDetailFragment's viewModelFactory.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

class ViewModelSource(
    private val fragment: Fragment,
    private val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The fragment must match the type, or the cast throws ClassCastException.
        return when (type) {
            0 -> {
                val activity = (fragment as EditTopicDetailFragment).requireActivity()
                ActivityOwner(activity)
            }

            else -> (fragment as LXPJourneyDetailFragment).viewModelFactory
        }
    }
}
