/*
 * Supplies a ViewModel factory by reading the fragment's viewModelFactory on every call rather
 * than keeping it from construction.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment

class LoDetailsModernViewModelFactoryProvider (private val fragment: LoDetailsModernBaseFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
