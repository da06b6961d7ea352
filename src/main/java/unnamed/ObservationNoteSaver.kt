/*
 * Saves a note for an observation through the view model's repository and, when the device is
 * online, sends the stored note to a note command for sync. save() must run in a coroutine. It
 * looks up the observation, writes the note with the current actionResultLive value, sets the view
 * model's dirty flag and calls onSaved, and only then starts the sync, whose failure message
 * reaches onComplete.
 */
package unnamed

import androidx.work.WorkInfo

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

class ObservationNoteSaver(
    private val viewModel: ObservationNoteViewModel3,
    private val observationId: Long,
    private val onSaved: () -> Unit,
    private val source: String,
    private val noteText: String,
    private val isPrivate: Boolean,
    private val sharedIds: List<Int>,
    private val onComplete: ErrorMessageCallback
) {
    suspend fun save() {
        var isSaved = false
        var obsNote: ObservationNote? = null
        // If no observation is found, nothing is written: obsNote stays null, isDirty becomes
        // false, and neither onSaved nor the sync runs.
        val observation = viewModel.observationNoteRepository.getObservation(observationId)
        observation?.let {
            val activityId: Int =
                it.observationId
            val activityGuid =
                viewModel.actionResultLive.value
            obsNote = viewModel.observationNoteRepository.addNewNoteInDb(
                observationId,
                activityId,
                noteText,
                isPrivate,
                sharedIds,
                activityGuid
            )
            isSaved = obsNote != null
        }
        viewModel.isDirty = obsNote != null
        if (isSaved) {
            onSaved()
        }
        // isSaved is true only when addNewNoteInDb returned a note, so obsNote is set whenever
        // this branch runs.
        if (isSaved && viewModel.networkUtilWrapper.isOnline()) {
            // A failed send with its message goes to onComplete; other states are not reported (ResultCallbacks'
            // note branch: that class also stands for the skill rating's picker, RateSkillFragment).
            viewModel.commandFactory.createNoteCommand()
                .syncNote(obsNote!!, source) { state, message ->
                    if (state == WorkInfo.State.FAILED && message.isNotEmpty()) onComplete(message)
                }
        }
    }
}
