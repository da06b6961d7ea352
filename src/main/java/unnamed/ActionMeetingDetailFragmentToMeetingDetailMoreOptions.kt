/*
 * Describes one navigation action from the meeting detail screen to its more-options destination,
 * carrying a meeting, an optional localization and a flag. Reading arguments packs the three
 * values under the keys "meeting", "localization" and "isMarkCompleteAllowed".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.Meeting
import java.io.Serializable

data class ActionMeetingDetailFragmentToMeetingDetailMoreOptions(
  val meeting: Meeting,

  val localization: CheckInsLocalization?,

  val isMarkCompleteAllowed: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_meetingDetailFragment_to_meetingDetailMoreOptions

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      // A new Bundle is built on each read, so changing a returned Bundle does not affect this
      // action.
      val result = Bundle()
      // The check is on the declared class, not the instance, and Parcelable is tried first, so a
      // type that implements both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Meeting::class.java)) {
        result.putParcelable("meeting", this.meeting as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Meeting::class.java)) {
        result.putSerializable("meeting", this.meeting as Serializable)
      } else {
        throw UnsupportedOperationException(Meeting::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
        // The nullable cast lets a null localization be stored as null instead of failing.
        result.putParcelable("localization", this.localization as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
        result.putSerializable("localization", this.localization as Serializable?)
      } else {
        throw UnsupportedOperationException(CheckInsLocalization::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isMarkCompleteAllowed", this.isMarkCompleteAllowed)
      return result
    }
}
