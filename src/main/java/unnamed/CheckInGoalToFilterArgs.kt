/*
 * A navigation action to a filter destination that carries a date format, start and end dates and
 * three optional user models. The arguments getter writes the strings straight into a new Bundle
 * and writes each user model as Parcelable or Serializable, depending on which interface the model
 * class implements. It throws if the class implements neither. Equality, hashing and toString
 * cover all six values in declaration order.
 */
package unnamed

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable

public class CheckInGoalToFilterArgs(
  public val userDateFormat: String,
  public val startDate: String,
  public val endDate: String,
  public val selectedUser: CheckInsUserModel?,
  public val user1: CheckInsUserModel?,
  public val user2: CheckInsUserModel?
) : NavDirections {
  public override val actionId: Int = R.id.action_checkInGoalFragment_to_checkInGoalFilterFragment

  /**
   * Rebuilt on each read, so every caller gets its own Bundle.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("userDateFormat", this.userDateFormat)
      result.putString("startDate", this.startDate)
      result.putString("endDate", this.endDate)
      // The check tests the declared class, not the value, so a null user is still stored under
      // its key as a null entry. Parcelable wins when the class implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putParcelable("selectedUser", this.selectedUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putSerializable("selectedUser", this.selectedUser as Serializable?)
      } else {
        // All three checks test the same class, so if it implements neither interface, every read
        // of arguments throws at the first user field.
        throw UnsupportedOperationException(CheckInsUserModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putParcelable("user1", this.user1 as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putSerializable("user1", this.user1 as Serializable?)
      } else {
        throw UnsupportedOperationException(CheckInsUserModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putParcelable("user2", this.user2 as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
        result.putSerializable("user2", this.user2 as Serializable?)
      } else {
        throw UnsupportedOperationException(CheckInsUserModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Combines the fields in order with multiplier 31; a null user contributes 0. Swapping user1 and
   * user2 therefore usually changes the hash.
   */
  public override fun hashCode(): Int {
    var result = userDateFormat.hashCode()
    result = 31 * result + startDate.hashCode()
    result = 31 * result + endDate.hashCode()
    result = 31 * result + (selectedUser?.hashCode() ?: 0)
    result = 31 * result + (user1?.hashCode() ?: 0)
    result = 31 * result + (user2?.hashCode() ?: 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CheckInGoalToFilterArgs

    if (userDateFormat != other.userDateFormat) return false
    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false
    if (selectedUser != other.selectedUser) return false
    if (user1 != other.user1) return false
    if (user2 != other.user2) return false

    return true
  }

  public override fun toString(): String =
      "ActionCheckInGoalFragmentToCheckInGoalFilterFragment(userDateFormat=$userDateFormat, startDate=$startDate, endDate=$endDate, selectedUser=$selectedUser, user1=$user1, user2=$user2)"
}
