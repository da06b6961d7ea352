/*
 * Collects the view model's archive state with collectLatest and hands each emitted value to a new
 * renderer for the fragment.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class ArchivedCheckInsStateCollector(
    private val fragment: ArchivedCheckInsFragment
) {

    suspend fun collect() {

        fragment.viewModel.archiveState.collectLatest {
            ArchivedCheckInsStateRenderer(fragment).render(it)
        }
    }
}
