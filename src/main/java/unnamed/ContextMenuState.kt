/*
 * Holds a context menu's status in Compose state, so composables that read status recompose when
 * it changes. A status is either the Closed singleton or Open with a specified offset. Equality is
 * by value both for Open and for the holder.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ContextMenuState(
    state: Status = Status.Closed
) {

    var status: Status by mutableStateOf(state)

    sealed class Status {
        object Closed : Status() {
            override fun toString(): String {
                return "Closed"
            }
        }

        class Open(
            val offset: Offset
        ) : Status() {

            /**
             * An unspecified offset throws IllegalStateException here, so every Open instance
             * carries a usable position.
             */
            init {
                check(offset.isSpecified) {
                    "ContextMenuState.Status should never be open with an unspecified offset. " +
                        "Use ContextMenuState.Status.Closed instead."
                }
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true

                return (other is Open) && offset == other.offset
            }

            override fun hashCode(): Int = offset.hashCode()

            override fun toString(): String {
                return "Open(offset=$offset)"
            }
        }
    }

    override fun toString(): String {
        return "ContextMenuState(status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        // This reads the current mutable status, so the result, like hashCode, can change after a
        // status assignment.
        return other === this || (other is ContextMenuState && other.status == status)
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }
}
