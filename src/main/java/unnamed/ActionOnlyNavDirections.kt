/*
 * NavDirections that carry only a destination action id and an empty argument Bundle; equality and
 * hash depend on actionId alone.
 */
package unnamed

import androidx.navigation.NavDirections

import android.os.Bundle

class ActionOnlyNavDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle = Bundle()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly, so a subclass instance with the same id is not equal.
        return if (other == null || ActionOnlyNavDirections::class != other::class) {
            false
        } else actionId == (other as ActionOnlyNavDirections).actionId
    }

    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + actionId
        return result
    }

    override fun toString(): String {
        return "ActionOnlyNavDirections(actionId=$actionId)"
    }
}
