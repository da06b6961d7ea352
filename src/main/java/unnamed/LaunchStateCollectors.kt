/*
 * Starts two sibling coroutines in the given scope, one showing adapter load states and one
 * feeding paging data into the adapter; collect returns as soon as both are launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchStateCollectors(private val fragment: TeamGoalMemberListFragment) {

    suspend fun collect(scope: CoroutineScope) {
        scope.launch {
            ViewModelStateCollector(fragment).collect()
        }
        scope.launch {
            WhileSubscribedStateCollector(fragment).collect()
        }
    }
}
