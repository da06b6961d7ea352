package com.zalnovik.learning.repositories

import androidx.paging.PagingData
import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails
import com.zalnovik.learning.models.observationChecklist.ObservationSubmitResultApiModel
import com.zalnovik.learning.models.observationChecklist.ObservationValidationData
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import kotlinx.coroutines.flow.Flow
import unnamed.ApiLoadResult

/**
 * The signed-in user's observation checklists: the observees (paged from the LMS), their observations,
 * competencies and competency items, the offline validations and notes waiting to be synced.
 */
interface IObservationChecklistRepository {
    fun getObservationChecklistDataFlow(): Flow<PagingData<ObserveePerson>>

    fun observeObservationById(observationId: Long): Flow<Observation?>

    /** The observations of the observee with this local id, emitted again on every change. */
    fun observeObservationListList(observeePersonId: Long): Flow<List<Observation>>

    /** The observee with this local id, or null. */
    fun observeObserveePersonById(observeePersonId: Long): Flow<ObserveePerson?>

    /** The stored sign and approval history of the observation with this local id. */
    fun observeObservationHistoryList(observationObId: Long): Flow<List<ObservationHistoryItemDetails>>

    /** Reads the observation's sign and approval history from the LMS and stores it (an empty answer keeps the stored one). */
    suspend fun getObservationHistory(observationObId: Long, observationApiId: Int): ApiLoadResult<List<ObservationHistoryItemDetails>>

    fun observeCompetencyList(observationId: Long): Flow<List<Competency>>

    /** Whether any observation of the user still holds validations or notes not yet sent. */
    fun observeIsAnyOfflineChangesPresentFlow(): Flow<Boolean>

    /** Loading first, then the competency's items as the LMS sends them (stored), or the error. */
    fun observeRefreshCompetencyItemList(
        observationId: Int,
        competencyId: Int,
        competencyLocalId: Long
    ): Flow<ApiLoadResult<List<CompetencyItem>?>>

    fun observeCompetencyItemList(competencyId: Long): Flow<List<CompetencyItem>>

    fun observeCompetencyById(competencyId: Long): Flow<Competency?>

    fun getObservation(observationId: Long): Observation?

    fun getCompetency(competencyId: Long): Competency?

    suspend fun getCompetencyList(observationId: Long): List<Competency>

    suspend fun refreshObservationDetails(observationObId: Long)

    suspend fun refreshCompetencyList(observationId: Int, observationDetailId: Long): ApiLoadResult<List<Competency>?>

    /** Reads the competency's items from the LMS and stores them; null when the LMS sends none. */
    suspend fun refreshGetCompetencyItemList(
        observationApiId: Int,
        competencyId: Int,
        activityId: Long
    ): List<CompetencyItem>?

    suspend fun updateObservationCompetencySyncStatus(observationObId: Long, status: CompetencyValidationSyncStatus)

    /** Approves (isSubmit) or sends back the observation with the note. */
    suspend fun putObservationApproval(
        observationId: Int,
        observationNote: String,
        isSubmit: Boolean
    ): ApiLoadResult<ObservationSubmitResultApiModel>

    suspend fun submitObservationValidation(
        observationValidationData: ObservationValidationData,
        observationApiId: Int,
        signature: String
    ): ApiLoadResult<ObservationSubmitResultApiModel>

    /** Stores the changed item validations of each competency and marks the observation for sync. */
    suspend fun submitObservationValidationOffline(
        changedItemsMap: HashMap<Long, MutableList<CompetencyItemMemory>>,
        observationObId: Long
    )

    suspend fun updateESignature(observationId: Long, eSignature: String)

    suspend fun updateSubmittedForApprovalInOffline(observationId: Long, submittedForApproval: Boolean)

    /** Observations whose competency validations were made offline and are not yet sent. */
    suspend fun getObservationWithCompetencyOfflineChanges(): List<Observation>

    /** Observations whose notes were made offline and are not yet sent. */
    suspend fun getObservationWithNoteOfflineChanges(): List<Observation>

    suspend fun saveNoteDetails(noteDetail: NoteDetail)

    suspend fun deleteNotes(observationNote: ObservationNote)

    fun getAttachmentPrefs(portalString: String): AttachmentPreferencesEntity?

    suspend fun removeObservationChecklistData()

    suspend fun removeObservationAttachmentPrefData(userName: String)
}
