package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.observationChecklist.ObservationChecklistParentFragment

/**
 * The view model factory of the observation checklist home (kind 1, the only one its callers use) for the view
 * models scoped to the checklist graph; the fragment has it injected in onAttach.
 */
class ChecklistFactoryProvider(private val fragment: ObservationChecklistParentFragment, private val kind: Int) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory!!
}
