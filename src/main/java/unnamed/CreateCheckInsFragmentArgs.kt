/*
 * Holds the navigation arguments for the create-check-ins screen and rebuilds them from a Bundle.
 * Each missing key takes its default: participant becomes null and isNavigateToStep2 becomes
 * false.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import java.io.Serializable

data class CreateCheckInsFragmentArgs(
    val participant: CheckInsUserModel? = null,
    val isNavigateToStep2: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateCheckInsFragmentArgs {
            // Participant is read only when NavArgsChecker reports it present. Its class must be
            // Parcelable or Serializable to travel in a Bundle, else fromBundle throws.
            val participant = if (NavArgsChecker.hasArgument(bundle, "bundle", CreateCheckInsFragmentArgs::class.java, "participant")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInsUserModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckInsUserModel::class.java)
                ) {
                    // A stored null stays null through the nullable cast.
                    bundle.get("participant") as CheckInsUserModel?
                } else {
                    throw UnsupportedOperationException("${CheckInsUserModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else null
            val isNavigateToStep2 =if (bundle.containsKey("isNavigateToStep2")) bundle.getBoolean("isNavigateToStep2") else false
            return CreateCheckInsFragmentArgs(participant, isNavigateToStep2)
        }
    }
}
