/*
 * Yields a value chosen by kind. Kind 0 reads the tablet flag from the fragment's activity
 * resources, or false without an activity. Any other kind returns the viewModelFactory.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.CompetencyDetailsFragment

class DeferredValueGetter(
    val owner: Fragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // An owner of the wrong fragment type makes this cast throw ClassCastException.
            0 -> (owner as CompetencyDetailsFragment).activity?.resources?.getBoolean(R.bool.isTablet) ?: false
            else -> (owner as SessionListFragment).viewModelFactory
        }
    }
}
