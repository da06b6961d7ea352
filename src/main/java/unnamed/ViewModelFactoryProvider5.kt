package unnamed

import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment

/**
 * Reads the fragment's viewModelFactory on every call instead of capturing it once.
 */
class ViewModelFactoryProvider5 (private val fragment: LoDetailsModernBaseFragment) : () -> aB3.b {
    override fun invoke(): aB3.b {
        return fragment.viewModelFactory
    }
}
