/*
 * Supplies a MeetingEditViewModel scoped to the parent of a ManageTopicsFragment, so that both
 * fragments share one instance.
 */
package unnamed

import androidx.fragment.app.viewModels
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment

/**
 * Resolves the view model shared with the parent fragment.
 */
class ParentMeetingEditViewModelProvider(
    val settingsFragment: ManageTopicsFragment
) : () -> MeetingEditViewModel {
    override fun invoke(): MeetingEditViewModel {
        // requireParentFragment throws when there is no parent, so call this only once the
        // fragment is attached.
        val owner = settingsFragment.requireParentFragment()
        val factory = settingsFragment.viewModelFactory
        // The factory comes from the child fragment, but the store is the parent's.
        val vm = owner.viewModels<MeetingEditViewModel> {
            factory
        }.value
        return vm
    }
}
