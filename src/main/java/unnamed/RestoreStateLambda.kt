/*
 * Saves a MutableState by saving its inner value with the wrapped saver. The result is wrapped in
 * a new state that keeps the original state's mutation policy.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope

class RestoreStateLambda(val saver: SaverHolder) : (Any?, Any?) -> Any? {

        override fun invoke(saverValue: Any?, valueParam: Any?): Any? {
            saverValue as SaverScope
            @Suppress("UNCHECKED_CAST")
            val stateParam = valueParam as MutableState<Any?>
            if (stateParam is SnapshotMutableState<*>) {
                @Suppress("UNCHECKED_CAST")
                val value = (stateParam as SnapshotMutableState<Any?>).value
                // If the saver returns null, nothing is saved and null is returned.
                return saver.save(saverValue, value)?.let { restored ->
                    @Suppress("UNCHECKED_CAST")
                    mutableStateOf(restored, (stateParam as SnapshotMutableState<Any?>).policy)
                }
            } else {
                // Only snapshot states expose a policy that can be copied, so any other
                // implementation is rejected.
                throw IllegalArgumentException(
                    "If you use a custom MutableState implementation you have " +
                            "to write a custom Saver and pass it as a saver param to rememberSaveable()"
                )
            }
        }
    }
