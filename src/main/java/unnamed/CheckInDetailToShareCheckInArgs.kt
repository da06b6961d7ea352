/*
 * A navigation action carrying one conversation id, which the arguments getter packs into a new
 * Bundle under "conversationId". Equality and hashing use only the id, so two instances with the
 * same id compare equal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

public class CheckInDetailToShareCheckInArgs(
  public val conversationId: String
) : NavDirections {
  public override val actionId: Int = R.id.action_checkInDetailFragment_to_shareCheckInFragment

  /**
   * Rebuilt on each read, so callers never share a Bundle.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      return result
    }

  public override fun hashCode(): Int = conversationId.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CheckInDetailToShareCheckInArgs

    if (conversationId != other.conversationId) return false

    return true
  }

  public override fun toString(): String = "ActionCheckInDetailFragmentToShareCheckInFragment(conversationId=$conversationId)"
}
