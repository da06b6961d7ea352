package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.observationChecklist.ObserveePersonListFragment

/**
 * The view model factory of the people I observe tab (kind 1, the only one its callers use), injected in onAttach.
 */
class ObserveeViewModelFactoryProvider(private val fragment: ObserveePersonListFragment, private val kind: Int) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory!!
}
