/*
 * Holds the single required navigation argument, participant, and rebuilds it from a Bundle.
 * fromBundle throws instead of returning when the key is missing, the value is null, or the type
 * cannot be stored in a Bundle. Equality, hashing and text all depend on participant alone.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable

class GraphParticipantDetailArgs(
  val participant: CheckInsUserModel,
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GraphParticipantDetailArgs) return false
    if (participant != other.participant) return false
    return true
  }

  override fun hashCode(): Int {
    return participant.hashCode()
  }

  override fun toString(): String {
    return "GraphParticipantDetailArgs(participant=$participant)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GraphParticipantDetailArgs {
      // Sets the class loader, so that a Parcelable or Serializable participant can be
      // unmarshalled from the bundle.
      bundle.classLoader = GraphParticipantDetailArgs::class.java.classLoader
      val __participant : CheckInsUserModel?
      if (bundle.containsKey("participant")) {
        // Bundles can only hold Parcelable or Serializable objects, so any other model type is
        // rejected.
        if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)) {
          __participant = bundle.get("participant") as CheckInsUserModel?
        } else {
          throw UnsupportedOperationException(CheckInsUserModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected, because the argument is non-null.
        if (__participant == null) {
          throw IllegalArgumentException("Argument \"participant\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"participant\" is missing and does not have an android:defaultValue")
      }
      return GraphParticipantDetailArgs(__participant)
    }
  }
}
