/*
 * When invoked, returns the fragment's viewModelFactory, read at call time rather than when this
 * is built.
 */
package unnamed

import com.zalnovik.learning.transcript.transcriptMetrics.NoDueFragment

class NoDueViewModelFactoryProvider(val fragment: NoDueFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.viewModelFactory
    }
}
