/*
 * Bundles two callbacks behind one Function1, chosen by the type code. The captured arguments are
 * cast inside invoke, so a wrong pairing fails with ClassCastException. Type 0 joins two strings
 * into a state description, and other codes toggle the note buttons from a Boolean.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import com.zalnovik.learning.models.observationChecklist.observationNote.MoreObservationNoteOptions
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus

class BindingLambda(private val type: Int, private val arg0: Any?, private val arg1: Any?) : Function1<Any, Unit>  {
  override fun invoke(p1: Any) {
    when (type) {
      0 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        val args0 = arg0 as String
        val args1 = arg1 as String
        receiver.stateDescription = "$args0. $args1"
      }
      else -> {

        val args0 = p1 as Boolean
        val args1 = arg0 as MoreObservationNoteOptions
        val args2 = arg1 as CheckInsNoteBinding
        val isNoteEnabled =
          if (args0) args1.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS else args1.noteSaveStatus == NoteSaveStatus.NONE

        // A false input disables all three buttons whatever the status. A true input enables them
        // unless the save status is SYNC_IN_PROGRESS.
        args2.btDelete.isEnabled = args0 && isNoteEnabled
        args2.btEdit.isEnabled = args0 && isNoteEnabled
        args2.btDone.isEnabled = args0 && isNoteEnabled
      }
    }
  }
}
