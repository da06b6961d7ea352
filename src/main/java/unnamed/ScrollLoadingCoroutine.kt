/*
 * Runs a block as a mutation at the given priority, keeping isRefreshing true while it runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScrollLoadingCoroutine(
    val state: ScrollController,
    val priority: TextInputMode,
    val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run() {
        state.isRefreshing.value = true
        try {
            state.jobState.runMutation(priority, block, state.argument)
        } finally {
            state.isRefreshing.value = false
        }
    }
}
