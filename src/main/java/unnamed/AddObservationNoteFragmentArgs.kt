/*
 * Holds the navigation arguments of an add observation note screen and rebuilds them from a Bundle
 * by key name. fromBundle throws IllegalArgumentException when observationObId or
 * isFromMyChecklist is absent, and uses false, 0 and an empty string when the other three keys are
 * absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddObservationNoteFragmentArgs(
        val observationObId: Long,
        val isFromMyChecklist: Boolean,
        val isFromCompetencyLevel: Boolean,
        val competencyId: Int,
        val competencyTitle: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddObservationNoteFragmentArgs {
            // Set before any value is read, so the bundle unpacks its contents with this class's
            // loader.
            bundle.classLoader = AddObservationNoteFragmentArgs::class.java.classLoader
            val observationObId: Long
            if (bundle.containsKey("observationObId")) {
                observationObId = bundle.getLong("observationObId")
            } else {
                throw IllegalArgumentException("Required argument \"observationObId\" is missing and does not have an android:defaultValue")
            }
            val isFromCompetencyLevel: Boolean = if (bundle.containsKey("isFromCompetencyLevel")) {
                bundle.getBoolean("isFromCompetencyLevel")
            } else {
                false
            }
            val competencyId : Int = if (bundle.containsKey("competencyId")) {
                bundle.getInt("competencyId")
            } else {
                0
            }
            val competencyTitle: String =
                    if (bundle.containsKey("competencyTitle")) {
                        // A competencyTitle key that is present but holds null is rejected, while
                        // an absent key yields "".
                        bundle.getString("competencyTitle")
                                ?: throw IllegalArgumentException("Argument \"competencyTitle\" is marked as non-null but was passed a null value.")
                    } else {
                        ""
                    }
            // Checked after the optional arguments, so a bundle missing both required keys reports
            // observationObId, which is checked first.
            val isFromMyChecklist: Boolean
            if (bundle.containsKey("isFromMyChecklist")) {
                isFromMyChecklist = bundle.getBoolean("isFromMyChecklist")
            } else {
                throw IllegalArgumentException("Required argument \"isFromMyChecklist\" is missing and does not have an android:defaultValue")
            }
            return AddObservationNoteFragmentArgs(
                    observationObId,
                    isFromMyChecklist,
                    isFromCompetencyLevel,
                    competencyId,
                    competencyTitle
            )
        }
    }
}
