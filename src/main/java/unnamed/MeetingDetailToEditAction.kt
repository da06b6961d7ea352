package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * Navigation action from the meeting detail screen to the edit/update meeting detail screen,
 * carrying the meeting and conversation ids as arguments.
 */
data class MeetingDetailToEditAction(
  val meetingId: String?,
  val conversationId: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_meetingDetailFragment_to_editUpdateMeetingDetailFragment

  /**
   * Builds a new Bundle on each read. Null ids are still stored under their keys. The keys must
   * match the destination's argument names.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("meetingId", this.meetingId)
      result.putString("conversationId", this.conversationId)
      return result
    }

  public override fun toString(): String =
    "ActionMeetingDetailFragmentToEditUpdateMeetingDetailFragment(meetingId=$meetingId, conversationId=$conversationId)"
}
