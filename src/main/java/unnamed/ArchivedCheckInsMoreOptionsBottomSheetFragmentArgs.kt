/*
 * Holds the navigation arguments for the archived check-ins options sheet. fromBundle rebuilds
 * them from a Bundle and throws when a required key is absent. conversationId must also be
 * non-null, while localization may be null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import java.io.Serializable
import androidx.navigation.NavArgs

data class ArchivedCheckInsMoreOptionsBottomSheetFragmentArgs(
  val conversationId: String,
  val localization: CheckInsLocalization?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArchivedCheckInsMoreOptionsBottomSheetFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild a parcelled
      // CheckInsLocalization.
      bundle.classLoader = ArchivedCheckInsMoreOptionsBottomSheetFragmentArgs::class.java.classLoader
      // A missing key and a present-but-null value both throw IllegalArgumentException, each with
      // its own message.
      val __conversationId : String?
      if (bundle.containsKey("conversationId")) {
        __conversationId = bundle.getString("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // The key must be present but its value may be null. The type is checked, and
      // UnsupportedOperationException is thrown if CheckInsLocalization is neither Parcelable nor
      // Serializable.
      val __localization : CheckInsLocalization?
      if (bundle.containsKey("localization")) {
        if (Parcelable::class.java.isAssignableFrom(CheckInsLocalization::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
          __localization = bundle.get("localization") as CheckInsLocalization?
        } else {
          throw UnsupportedOperationException(CheckInsLocalization::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"localization\" is missing and does not have an android:defaultValue")
      }
      return ArchivedCheckInsMoreOptionsBottomSheetFragmentArgs(__conversationId, __localization)
    }
  }
}
