/*
 * A ViewModel for observation notes. It adds notes through ObservationNoteSaver, downloads note
 * attachments, deletes a picked attachment file, and sends added and removed competency links for
 * a note. Work runs in viewModelScope on Dispatchers.IO, so the loading, errorEvent and
 * actionResult LiveData are updated with postValue and observers see changes later on the main
 * thread. Setting observationIdState switches competencyListFlow to that observation's competency
 * list. reset clears the cached competencies, the loading flag, the error pair and isDirty between
 * uses.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import androidx.work.WorkInfo
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.UpdateLinkedCompetencyRequestBody
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import com.zalnovik.learning.repositories.ObservationNoteRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

@OptIn(ExperimentalCoroutinesApi::class)
class ObservationNoteViewModel3 @Inject constructor(
    val observationNoteRepository: ObservationNoteRepository,
    val observationChecklistRepository: IObservationChecklistRepository,
    val commandFactory: TrainingCommandFactory,
    val systemMessageUtil: DialogLauncher,
    private val user: User,
    val networkUtilWrapper: NetworkUtilWrapper

) : ViewModel() {

    /** The signed-in user (add note's theme colours). */
    val currentUser: User get() = user

    /**
     * A cache that reset sets back to null.
     */
    var competencies: List<Competency>? = null

    /**
     * The first value is a key such as "failure_event_attached_note", and the second is the
     * failure message.
     */
    val errorEvent = MutableLiveData<Pair<String, String>>()

    /**
     * reset sets this back to false.
     */
    var isDirty = false

    val actionResultLive = MutableLiveData<StateMachines?>()

    /**
     * This is the same object as actionResultLive, so a post to either reaches the same observers.
     */
    val actionResult: MutableLiveData<StateMachines?> = actionResultLive

    /**
     * local loading value
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * observationId to set
     */
    val observationIdState = MutableStateFlow(0L)

    /**
     * competency list of linked competencty
     */
    val competencyListFlow: Flow<List<Competency>> = observationIdState.flatMapLatest {
        (observationNoteRepository.observeCompetencyList(it) ?: flowOf(null)).map { list -> list.orEmpty().filterNotNull() }
    }

    /**
     * Add note: the note is stored in ObjectBox, pending, and sent by the note sync's worker when online
     * (ObservationNoteSaver); [onSaved] runs once it is stored, [onError] with the worker's failure message.
     */
    fun postNote(
        observationObId: Long,
        text: String,
        notificationTitle: String,
        hideNoteFromEmployee: Boolean,
        competencyIds: List<Int>,
        onError: ErrorMessageCallback,
        onSaved: SuccessMessageCallback
    ) {
        // loading is posted true before the saver runs and false once save() returns.
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            ObservationNoteSaver(this@ObservationNoteViewModel3, observationObId, onSaved, notificationTitle, text,
                hideNoteFromEmployee, competencyIds, onError).save()
            loading.postValue(false)
        }
    }

    /**
     * Downloads the note's attachment file, its note as stored; [onFailed] runs when the download fails (a
     * second tap then opens the downloaded copy).
     */
    suspend fun downloadAttachment(noteDetail: NoteDetail, onFailed: () -> Unit) {
        // If no stored note matches the obId, the method returns without calling onFailed.
        val note = observationNoteRepository.getNoteByObId(noteDetail.obId) ?: return
        // Only the FAILED work state triggers onFailed, and every other state reported by the
        // callback is ignored.
        commandFactory.createNoteCommand().downloadAttachment(noteDetail, note) { state, _ ->
            if (state == WorkInfo.State.FAILED) onFailed()
        }
    }

    /** The attachment picked for the note, removed: its copy in the app's storage goes and the note has none. */
    fun deleteAttachment(path: String) {
        // The result of File.delete is not checked, so null is posted to actionResult whether or
        // not the file existed.
        viewModelScope.launch(Dispatchers.IO) {
            File(path).delete()
            actionResult.postValue(null)
        }
    }

    /**
     * competencies and isDirty change at once, but the posted loading and error values reach
     * observers later.
     */
    fun reset() {
        competencies = null
        loading.postValue(false)
        errorEvent.postValue(Pair("", ""))
        isDirty = false
    }

    /**
     *  delete or add competency to/from the linked competency list
     */
    fun updateLinkedCompetencies(observationId: Long, observationNoteId: Long, competencyId: List<Int>, removedId: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loading.postValue(true)
                // If no observation is found, the !! throws and the catch below reports it.
                val observation: Observation? = observationNoteRepository.getObservation(observationId)
                // A single edit entry carries both the added and the removed ids, so one request
                // handles both lists.
                val updateRequestData = UpdateLinkedCompetencyRequestBody(
                    data = UpdateLinkedCompetencyRequestBody.UpdateLinkedCompetencyRequestData(
                        listOf(
                            UpdateLinkedCompetencyRequestBody.UpdateLinkedCompetencyRequestData.EditLinkedCompetencyRequestBody(
                                addedCompetencyIds = competencyId,
                                removedCompetencyIds = removedId
                            )
                        )
                    )
                )

                // The looked-up observation's observationId is used as the API id, while the id
                // passed into this method goes in as observationObId.
                observationNoteRepository.updateLinkedCompetency(
                    observationApiId = observation!!.observationId,
                    noteId = observationNoteId,
                    updateLinkedCompetencyRequestBody = updateRequestData,
                    observationObId = observationId
                )
                    .collect {
                        // loading is cleared on every emitted response, whether it succeeds or
                        // fails.
                        loading.postValue(false)
                        Timber.v("ObservationNoteViewModel -> (updateNote) $it")
                        if (it.isSuccessful) {
                            // The refresh runs in a separate coroutine, so collecting the response
                            // does not wait for it.
                            viewModelScope.launch(Dispatchers.IO) {
                                RefreshObservationNotesAction(this@ObservationNoteViewModel3)()
                            }
                        } else {
                            // For an unsuccessful response, the message from that response is
                            // posted with the failure key.
                            errorEvent.postValue(Pair("failure_event_attached_note", it.message()))
                        }
                    }
            } catch (e: Exception) {
                Timber.v("ObservationNoteViewModel -> (updateNote) ${e.message}")
                loading.postValue(false)
                errorEvent.postValue(Pair("failure_event_attached_note", e.message.orEmpty()))
            }
        }
    }
}
