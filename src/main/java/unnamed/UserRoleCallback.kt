package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.ilt.EventDetailsFragment

/**
 * The user's role in the event (kind 1): an instructor's event asks for the menu again (its actions are the
 * instructor's). The role comes with the instructor's screens.
 */
class UserRoleCallback(private val fragment: EventDetailsFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.activity?.invalidateOptionsMenu()
    }
}
