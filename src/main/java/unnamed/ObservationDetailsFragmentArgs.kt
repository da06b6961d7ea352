/*
 * Rebuilds an observation-details destination's arguments from its Bundle. The two ids are
 * required, and a missing one throws IllegalArgumentException. The three permission flags default
 * to false when absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of an observation's details, as ObservationListFragmentDirections hands them on: the
 * observation's local (ObjectBox) and LMS ids and what the observer may do with it.
 */
class ObservationDetailsFragmentArgs(
    val observationObId: Long,
    val observationId: Int,
    val canAddNote: Boolean,
    val canEdit: Boolean,
    val canAddAttachment: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObservationDetailsFragmentArgs {
            // Sets the class loader before any read, so that unparcelling the bundle uses this
            // class's loader.
            bundle.classLoader = ObservationDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("observationObId")) {
                throw IllegalArgumentException("Required argument \"observationObId\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("observationId")) {
                throw IllegalArgumentException("Required argument \"observationId\" is missing and does not have an android:defaultValue")
            }
            // containsKey only proves that a key is present; getLong and getInt still return 0 if
            // the key holds another type. A missing flag reads as no permission.
            return ObservationDetailsFragmentArgs(
                bundle.getLong("observationObId"),
                bundle.getInt("observationId"),
                bundle.getBoolean("canAddNote", false),
                bundle.getBoolean("canEdit", false),
                bundle.getBoolean("canAddAttachment", false)
            )
        }
    }
}
