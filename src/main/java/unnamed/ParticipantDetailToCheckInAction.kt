/*
 * Navigation action from the participant detail screen to the check-in detail screen. It carries
 * conversationId as its only argument. Two actions are equal when their conversationIds match.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

public class ParticipantDetailToCheckInAction(
  public val conversationId: String
) : NavDirections {
  public override val actionId: Int =
      R.id.action_participantDetailFragment_to_checkInDetailFragment

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, so changing it does not affect the action.
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParticipantDetailToCheckInAction) return false
    if (this.conversationId != other.conversationId) return false
    return true
  }

  public override fun hashCode(): Int {
    return conversationId.hashCode()
  }

  public override fun toString(): String {
    return "ActionParticipantDetailFragmentToCheckInDetailFragment(conversationId=${conversationId})"
  }
}
