/*
 * Navigation directions object that carries a delete flag, a conversation id and an optional
 * localization to the more-options destination. The arguments getter builds a new Bundle on each
 * read. It stores localization as Parcelable or Serializable depending on which interface
 * CheckInsLocalization implements, and throws if it implements neither. Equality, hash and string
 * form are all computed over the three constructor values, so two instances with the same
 * arguments compare equal.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import java.io.Serializable

public class ActionActiveCheckinsListToMoreOptions(
  public val isDeleteAllowed: Boolean,
  public val conversationId: String,
  public val localization: CheckInsLocalization?,
) : NavDirections {
  public override val actionId: Int = R.id.action_active_checkins_list_to_more_options

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isDeleteAllowed", this.isDeleteAllowed)
      result.putString("conversationId", this.conversationId)
      // The check is made on the class, not on the value, so a null localization still goes
      // through the matching put call.
      if (Parcelable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
        result.putParcelable("localization", this.localization as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
        result.putSerializable("localization", this.localization as Serializable?)
      } else {
        throw UnsupportedOperationException(CheckInsLocalization::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int {
    var result = this.isDeleteAllowed.hashCode()
    result = 31 * result + this.conversationId.hashCode()
    // A null localization adds 0 to the hash.
    result = 31 * result + (this.localization?.hashCode() ?: 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionActiveCheckinsListToMoreOptions) return false

    other as ActionActiveCheckinsListToMoreOptions
    if (this.isDeleteAllowed != other.isDeleteAllowed) return false
    if (this.conversationId != other.conversationId) return false
    if (this.localization != other.localization) return false
    return true
  }

  public override fun toString(): String =
      "ActionActiveCheckinsListToMoreOptions(isDeleteAllowed=${this.isDeleteAllowed}, conversationId=${this.conversationId}, localization=${this.localization})"
}
