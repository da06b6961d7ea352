/*
 * Supplies the fragment's viewModelFactory on demand, read at each call rather than captured at
 * construction.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.ilt.EventDetailsFragment

class EventDetailsViewModelFactoryProvider(
    private val fragment: EventDetailsFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
