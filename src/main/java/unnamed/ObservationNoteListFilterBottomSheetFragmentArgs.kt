package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the notes filter sheet: the observation whose competencies it lists. Required; written from
 * its caller (ObservationNoteListFilterBottomSheetFragment) and the notes tab's FilterCompetenciesAction.
 */
data class ObservationNoteListFilterBottomSheetFragmentArgs(val observationObId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObservationNoteListFilterBottomSheetFragmentArgs {
            bundle.setClassLoader(ObservationNoteListFilterBottomSheetFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("observationObId")) {
                throw IllegalArgumentException("Required argument \"observationObId\" is missing and does not have an android:defaultValue")
            }
            return ObservationNoteListFilterBottomSheetFragmentArgs(bundle.getLong("observationObId"))
        }
    }
}
