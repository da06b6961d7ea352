/*
 * Routes the option picked in a note's options sheet for ObservationNoteListFragment. A delete
 * choice opens a confirmation alert. Attach competency and note details each navigate to their
 * graph, passing the observation and the note. The bundle's option string picks the branch, and
 * its parcelable NoteDetail is the note acted on.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail

/**
 * The notes tab's answer from a note's options sheet: delete asks first, attach competency and the note's
 * details open their graphs. (The first commit's class also stood for a caption track's result: that overload, over
 * OpusPacketBuffer and ClosedCaptionTrackOutputs, in no file, went.)
 */
class ResultRouter(
    val owner: Any
) : RequestResultListener {
    override fun onResult(requestKey: String, result: Bundle) {
        val selectedResult = result.getString("key_selected_more_option")
        // Android 13 and later use the typed getParcelable; older versions fall back to the
        // untyped call.
        val noteDetail: NoteDetail? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                result.getParcelable("key_selected_more_option_note_id", NoteDetail::class.java)
            else
                result.getParcelable("key_selected_more_option_note_id")
        // If the option string is missing, handling ends without doing anything.
        if (selectedResult != null) {
            // owner must be an ObservationNoteListFragment, or the cast throws. Option strings
            // that match no branch do nothing.
            with(owner as ObservationNoteListFragment) {
                when (selectedResult) {
                    "delete_note" -> {
                        // A detached fragment has no context, so no alert is shown.
                        context?.let {
                            viewModel.dialogLauncher.createAlertDialog(
                                it,
                                getString(R.string.delete_note_header),
                                getString(R.string.delete_note_message),
                                R.string.delete_action,
                                R.string.alert_dialog_cancel,
                                LaunchNoteAction(this, noteDetail),
                                CancelListener(),
                                true
                            )
                        }
                    }
                    "attach_competency" -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.graph_attach_competency_to_note,
                                Bundle().apply {
                                    // observationObId is read from the fragment through the with
                                    // receiver.
                                    putLong("observationObId", observationObId)
                                    // Both navigation branches need the note; a bundle without it
                                    // throws here on the !!.
                                    putLong("noteId", noteDetail!!.noteId)
                                },
                                null
                            )
                    }
                    "note_details" -> {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.graph_observation_note_detail,
                                Bundle().apply {
                                    putLong("observationObId", observationObId)
                                    putParcelable("noteDetail", noteDetail!!)
                                },
                                null
                            )
                    }
                }
            }

        }
    }
}
