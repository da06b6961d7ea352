/*
 * A navigation direction from the observee list to the observation list that carries the person id
 * and name as arguments under fixed keys. Equality, hash and toString all cover both fields, so
 * two instances with the same id and name are interchangeable.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

import com.zalnovik.learning.R

class ObserveeListToObservationAction(
    val observeePersonId: Long,
    val observeeName: String
) : NavDirections {

    val actionResId: Int = R.id.action_observeeListFragment_to_observationListFragment

    override val actionId: Int get() = actionResId

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ObserveeListToObservationAction) {
            return false
        }
        if (this.observeeName != other.observeeName) {
            return false
        }
        return observeePersonId == other.observeePersonId
    }

    /**
     * A new Bundle is built on each access; these keys have to match the ones the destination
     * reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()

        result.putString("observeeName", this.observeeName)

        result.putLong("observeePersonId", this.observeePersonId)

        return result
    }

    override fun hashCode(): Int {
        // The hash is name.hashCode() * 31 + id.hashCode(); for example, id 3 adds 3, because
        // Long.hashCode of a small non-negative value equals the value.
        val result = observeeName.hashCode() * 31
        return observeePersonId.hashCode() + result
    }

    override fun toString(): String {
        return "ActionObserveeListFragmentToObservationListFragment(observeeName=" + observeeName + ", observeePersonId=" + observeePersonId + ")"
    }
}
