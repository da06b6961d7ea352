/*
 * Builds one of three objects, chosen by kind. Kind 0 gives a MeetingsSummaryAdapter for a
 * CheckInsDashboardFragment. Kind 1 gives the activity-scoped MainActivityViewModel for a
 * CreateCheckInsStep1Fragment. Any other value gives the ObjectBox box for ObserveePerson from an
 * ObserveePersonRepository.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.observationChecklist.ObserveePerson

/**
 * target must have the type that kind expects, or the cast inside invoke throws
 * ClassCastException.
 */
class ProvidersFunction(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Build adapter for summary meetings
                val fragment = target as CheckInsDashboardFragment
                return MeetingsSummaryAdapter(
                    onClickCallback = MeetingSummaryClickHandler(fragment),
                    accentColor = fragment.getAccentColor(),
                    isLiveMeetingInProgress = fragment.viewModel.isLiveMeetingInProgress,
                    selectedUserName = fragment.viewModel.selectedUserName
                )
            }
            1 -> {
                // Create and return MainActivityViewModel
                val fragment = target as CreateCheckInsStep1Fragment
                val owner = fragment.requireActivity()
                val factory = fragment.viewModelFactory
                // Using the activity as the owner scopes the view model to the activity, so
                // fragments of the same activity using this factory receive the same instance.
                return ViewModelProvider(owner, factory)[MainActivityViewModel::class.java]
            }
            else -> {
                // ObjectBox box for ObserveePerson
                return (target as ObserveePersonRepository).boxStore.boxFor(ObserveePerson::class.java)
            }
        }
    }
}
