/*
 * Sends the current isEnabled value, sets enabledSetter to true, then forwards each later change
 * to onSendData, but only when autoSend is set.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

suspend fun collectBooleanFlow(
    autoSend: Boolean,
    onSendData: (Boolean) -> Unit,
    isEnabled: State<Boolean>,
    enabledSetter: MutableState<Boolean>
) {
    if (autoSend) {
        val initial = isEnabled.value
        onSendData(initial)
        enabledSetter.value = true
        // snapshotFlow never completes on its own, so this collect keeps the function suspended
        // until its coroutine is cancelled.
        snapshotFlow { isEnabled.value }.collect { value ->
            onSendData(value)
        }
    }
}
