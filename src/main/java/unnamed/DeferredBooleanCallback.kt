/*
 * Sends the callback the state's value as read when run is called, not when the object is built.
 */
package unnamed

import androidx.compose.runtime.MutableState

class DeferredBooleanCallback(
    private val onValueChanged: (Boolean) -> Unit,
    private val valueSource: MutableState<Boolean>
) {
    suspend fun run() {
        onValueChanged(valueSource.value)
    }
}
