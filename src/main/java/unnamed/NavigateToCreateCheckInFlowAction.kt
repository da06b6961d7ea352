/*
 * Describes one navigation to the create-check-in flow, carrying a participant and an
 * isNavigateToStep2 flag that is always true. The arguments bundle is rebuilt on each read, and
 * equality and hashing depend only on the participant because the flag never varies.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable

class NavigateToCreateCheckInFlowAction(val participant: CheckInsUserModel) : NavDirections {
  override val actionId: Int = R.id.navigateToCreateCheckInFlow

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The model class is checked at run time and Parcelable is tried first, so a model
      // implementing both is stored as Parcelable, and a model implementing neither fails only
      // when arguments are read.
      if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putParcelable("participant", this.participant as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putSerializable("participant", this.participant as Serializable)
      } else {
        throw UnsupportedOperationException(CheckInsUserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putBoolean("isNavigateToStep2", true)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToCreateCheckInFlowAction) return false
    return participant == other.participant
  }

  override fun hashCode(): Int = participant.hashCode() * 31 + true.hashCode()

  override fun toString(): String =
    "NavigateToCreateCheckInFlow(participant=" + participant + ", isNavigateToStep2=true)"
}
