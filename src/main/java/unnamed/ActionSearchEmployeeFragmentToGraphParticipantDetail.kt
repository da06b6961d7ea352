/*
 * Describes a navigation action that carries one CheckInsUserModel to the participant detail
 * graph. When the arguments are read, the model is stored under "participant" in a Bundle.
 * Parcelable is tried first, then Serializable. Equality and hashing depend only on the
 * participant.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable

class ActionSearchEmployeeFragmentToGraphParticipantDetail(val participant:CheckInsUserModel) :
    NavDirections {
    override val actionId = R.id.action_searchEmployeeFragment_to_graph_participant_detail

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // This is a runtime check on the declared class, not on the instance. If the model
            // implements both interfaces, it is stored as a Parcelable. If it implements neither,
            // the exception is thrown only when arguments is read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
                result.putParcelable("participant", this.participant as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
                result.putSerializable("participant", this.participant as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CheckInsUserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSearchEmployeeFragmentToGraphParticipantDetail) return false
        if (participant != other.participant) return false
        return true
    }

    /**
     * Same hash as the participant itself, which matches equals comparing only that field.
     */
    override fun hashCode(): Int {
        return participant.hashCode()
    }

    override fun toString(): String {
        return "ActionSearchEmployeeFragmentToGraphParticipantDetail(participant=$participant)"
    }
}
