package unnamed

import com.zalnovik.learning.observationChecklist.ObservationListFragment

internal class ObservationViewModelFactoryProvider(
    private val fragment: ObservationListFragment
) : () -> ViewModelFactory {

    /**
     * Reads the fragment's factory on every call instead of capturing it once.
     */
    override fun invoke(): ViewModelFactory = fragment.viewModelFactory
}
