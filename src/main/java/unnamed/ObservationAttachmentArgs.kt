package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the attachment sources' sheet (ObservationAttachmentBottomSheetFragment), as
 * AddNoteToAttachmentBottomSheetDirections hands them on: an observation's attachment (true) or a note's (false).
 */
class ObservationAttachmentArgs(val isObservation: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObservationAttachmentArgs =
            ObservationAttachmentArgs(bundle.getBoolean("isObservationAttachment", true))
    }
}
