/*
 * Rebuilds the dashboard's navigation arguments from a Bundle, which must hold a non-null
 * FollowUpStatus under the statusType key.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import java.io.Serializable

data class FollowUpsDashboardFragmentArgs(

    val statusType: FollowUpStatus
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowUpsDashboardFragmentArgs {
            // Sets the class loader before reading, so a Parcelable or Serializable FollowUpStatus
            // can be unmarshalled with this app's classes.
            bundle.classLoader = FollowUpsDashboardFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("statusType")) {
                throw IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue")
            }
            // The type check runs at runtime; if FollowUpStatus is neither Parcelable nor
            // Serializable, the else branch throws instead of reading.
            if (Parcelable::class.java.isAssignableFrom(FollowUpStatus::class.java) || Serializable::class.java.isAssignableFrom(
                    FollowUpStatus::class.java
                )
            ) {
                // A key that is present but mapped to null is rejected here, separately from the
                // missing-key error above.
                val statusType = bundle.get("statusType") as FollowUpStatus?
                    ?: throw IllegalArgumentException("Argument \"statusType\" is marked as non-null but was passed a null value.")
                return FollowUpsDashboardFragmentArgs(statusType)
            } else {
                throw UnsupportedOperationException(FollowUpStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
