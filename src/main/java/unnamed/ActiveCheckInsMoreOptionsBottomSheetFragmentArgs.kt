/*
 * Rebuilds the arguments of the active check-ins more-options bottom sheet from a Bundle.
 * fromBundle requires all three keys to be present, reads the boolean and the conversation id, and
 * casts the stored localization. It then passes the three values to the constructor in declaration
 * order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import java.io.Serializable

data class ActiveCheckInsMoreOptionsBottomSheetFragmentArgs(
    val isDeleteAllowed: Boolean,
    val conversationId: String,
    val localization: CheckInsLocalization?
  ): NavArgs {
      companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActiveCheckInsMoreOptionsBottomSheetFragmentArgs {
      // The class loader is set before any read, so a Parcelable or Serializable localization
      // stored in the bundle can be resolved with this class's loader.
      bundle.classLoader =
          ActiveCheckInsMoreOptionsBottomSheetFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("isDeleteAllowed")) {
            throw IllegalArgumentException("Required argument \"isDeleteAllowed\" is missing and does not have an android:defaultValue")
        }

        val isDeleteAllowed = bundle.getBoolean("isDeleteAllowed")

      if (!bundle.containsKey("conversationId")) {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // containsKey passes for a key stored with a null value, so a null id still fails here with
      // its own message.
      val conversationId = bundle.getString("conversationId") ?: throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")

      if (!bundle.containsKey("localization")) {
        throw IllegalArgumentException("Required argument \"localization\" is missing and does not have an android:defaultValue")
      }
      // The test is on the class, not on the stored value, so it fails the same way for every
      // bundle.
      if (!Parcelable::class.java.isAssignableFrom(CheckInsLocalization::class.java) &&
          !Serializable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
        throw UnsupportedOperationException(CheckInsLocalization::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike conversationId, a key present with a null value gives a null localization rather
      // than an error.
      val localization = bundle.get("localization") as CheckInsLocalization?
      return ActiveCheckInsMoreOptionsBottomSheetFragmentArgs(isDeleteAllowed, conversationId, localization)
    }
  }
}
