/*
 * Describes one navigation action with a fixed destination id, and packs conversationId and
 * localization into a new Bundle each time arguments is read. The type of localization is checked
 * at runtime to choose a Parcelable or Serializable entry. equals and hashCode both use the two
 * fields, so two instances holding equal values compare equal and hash alike.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import java.io.Serializable

class ActionArchivedCheckinsListToMoreOptions(
    public val conversationId: String,
    public val localization: CheckInsLocalization?
) : NavDirections {
  public override val actionId: Int = R.id.action_archived_checkins_list_to_more_options

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      // Parcelable is tried first, so a type implementing both is stored as Parcelable; a null
      // localization is still written under its key.
      if (Parcelable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
        result.putParcelable("localization", this.localization as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
        result.putSerializable("localization", this.localization as Serializable?)
      } else {
        // Thrown on every read of arguments when the type implements neither interface.
        throw UnsupportedOperationException(CheckInsLocalization::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String = "ActionArchivedCheckinsListToMoreOptions(" +
      "conversationId=$conversationId, " + "localization=$localization)"

  public override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = 31 * result + (localization?.hashCode() ?: 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionArchivedCheckinsListToMoreOptions) return false

    if (conversationId != other.conversationId) return false
    if (localization != other.localization) return false
    return true
  }
}
