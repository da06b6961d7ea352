package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Writes the given value into [state] on the first call (while [forceUpdate] is set)
 * and afterwards whenever it differs from the current value.
 */
class StateSetter(val state: MutableState<Any?>, val forceUpdate: Ref.BooleanRef) : Function1<Any?, Unit> {
    override fun invoke(newValue: Any?) {
        val last = state.value
        // The first call always writes, even an equal value, because the flag is cleared before
        // any later call compares.
        if (forceUpdate.element) {
            forceUpdate.element = false
            state.value = newValue
        } else if (last == null && newValue != null) {
            state.value = newValue
        } else if (last != null) {
            if (last != newValue) state.value = newValue
        }
    }
}
