/*
 * Navigation directions for the recent check-ins to check-ins list action, which carry one
 * participant as the "participant" argument. Two instances are equal exactly when their
 * participants are equal.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable

class ParticipantNavAction(
  public val participant: CheckInsUserModel) : NavDirections {
  public override val actionId: Int = R.id.action_recentCheckInsFragment_to_graphCheckinsList

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs on the CheckInsUserModel class rather than on the instance, and Parcelable
      // wins if both interfaces apply. If the class implements neither, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putParcelable("participant", this.participant as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putSerializable("participant", this.participant as Serializable)
      } else {
        throw UnsupportedOperationException(CheckInsUserModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Exact class comparison, so a subclass instance never equals this class.
    if (other == null || other::class.java != ParticipantNavAction::class.java) {
      return false
    }
    other as ParticipantNavAction
    if (this.participant != other.participant) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return participant.hashCode()
  }

  public override fun toString(): String {
    return "ActionRecentCheckInsFragmentToGraphCheckinsList(participant=" + participant + ")"
  }
}
