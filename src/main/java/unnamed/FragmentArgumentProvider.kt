/*
 * Yields a value chosen by type: 0 reads the DiscoverDashboardFragment view model factory, any
 * other type reads MEETING_CONVERSATION_ID from PersonalNoteListFragment arguments.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment

class FragmentArgumentProvider(private val fragment: Fragment, private val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        // The fragment must be of the class matched to type, or the cast throws.
        0 -> (fragment as DiscoverDashboardFragment).viewModelFactory
        else -> (fragment as PersonalNoteListFragment).arguments?.getString("MEETING_CONVERSATION_ID")
    }
}
