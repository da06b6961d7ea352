package unnamed

import com.zalnovik.learning.observationChecklist.ObserveePersonListFragment

/**
 * The retry of the people I observe list's footer (kind 3): loads the failed page again.
 */
class FooterActionHandler(private val fragment: ObserveePersonListFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.listAdapter.value.retry()
}
