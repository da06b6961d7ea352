/*
 * Returns the fragment's viewModelFactory when called; the non-null assertion throws if it is
 * unset at that moment.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.observationChecklist.ObservationListFragment

internal class ObservationViewModelFactoryProvider(
    private val fragment: ObservationListFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory!!
}
