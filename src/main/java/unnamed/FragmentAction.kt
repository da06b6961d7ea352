package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.transcript.transcriptMetrics.NoDueFragment

/**
 * Reloads the detail fragment for the current language each time it is invoked.
 */
class LXPDetailFragmentReloadCaller(private val fragment: LXPDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.reloadForCurrentLanguage()
    }
}
/**
 * Reads the fragment's factory at each call, not when this object is constructed.
 */
class NoDueFragmentleVM2(private val fragment: NoDueFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
