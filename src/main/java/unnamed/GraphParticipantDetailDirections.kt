/*
 * Describes one navigation action that carries a single participant as its only argument. The
 * argument bundle is built again on each read. Equality and hashing depend on the participant
 * alone.
 */
package unnamed

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable

class GraphParticipantDetailDirections(val participant: CheckInsUserModel) : NavDirections {
    override val actionId: Int = R.id.action_checkInsDashboardFragment_to_graphParticipantDetail

    override val arguments: Bundle
        get() {
            val __outBundle = Bundle()
            // The storage method depends on the model's declared class, not the instance.
            // Parcelable is tried before Serializable, and a type that is neither throws when the
            // arguments are read.
            if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
                __outBundle.putParcelable("participant", this.participant as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
                __outBundle.putSerializable("participant", this.participant as Serializable)
            } else {
                throw UnsupportedOperationException(CheckInsUserModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outBundle
        }

    /**
     * This compares only the participant, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphParticipantDetailDirections) return false

        if (participant != other.participant) return false

        return true
    }

    override fun hashCode(): Int {
        return participant.hashCode()
    }

    override fun toString(): String {
        return "ActionCheckInsDashboardFragmentToGraphParticipantDetail(participant=$participant)"
    }
}
