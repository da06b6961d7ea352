/*
 * Suspend callback that calls the toggle with false only when highlighting was enabled, otherwise
 * doing nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ToggleCallbackCoroutine(
    private val wasHighlightEnabled: Boolean,
    private val onToggleRef: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (wasHighlightEnabled) {
            onToggleRef(false)
        }
    }
}
