/*
 * Gives the observation checklist screens one place to read and write observation data, combining
 * the remote ObservationChecklistService with several local stores. Observee people are paged
 * through a Pager whose remote mediator loads from the service into the local store while the
 * paging source reads from that store. Most other reads are flows or lookups passed straight
 * through to a store. Refresh calls fetch from the service, map the response, write it locally and
 * mostly wrap the outcome in ApiLoadResult instead of throwing. Offline edits are written only to
 * the stores, and queries keyed by user pass the injected user's id and portalString.
 */
package com.zalnovik.learning.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.ObservationValidationData
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.services.ObservationChecklistService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import timber.log.Timber
import unnamed.ApiLoadResult
import unnamed.CompetencyItemMapper
import unnamed.CompetencyDao
import unnamed.ObservationDao
import unnamed.ObservationRepositoryImpl
import unnamed.ObservationRepository
import unnamed.ObserveePersonRemoteMediator
import unnamed.SyncRepository
import unnamed.extractObservationFields

/**
 * The user is a constructor val, so every user-keyed query and memory save in an instance uses
 * that one user; serving a different user takes a new instance.
 */
internal class ObservationChecklistRepository
@Inject
constructor(
    private val observationChecklistService: ObservationChecklistService,
    private val observeePersonDao: ObservationRepository,
    private val observationDao: ObservationDao,
    private val observationRepository: ObservationRepositoryImpl,
    private val competencyDao: CompetencyDao,
    private val remoteKeysDao: SyncRepository,
    private val user: User
) : IObservationChecklistRepository {

    @OptIn(ExperimentalPagingApi::class)
    override fun getObservationChecklistDataFlow(): Flow<PagingData<ObserveePerson>> {
        Timber.v("New query: ${user.username}")

        // The paging source comes from the same store the remote mediator writes to, so pages
        // fetched from the network reach the UI through the store rather than directly.
        val pagingSourceFactory = observeePersonDao.pagedObservees(user.id, user.portalString)

        // With pageSize 20 and prefetchDistance 80, a load is triggered once the UI comes within
        // 80 items, which is four pages, of the end of the loaded data. With placeholders off, the
        // list holds only loaded items.
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE,
                prefetchDistance = 80,
                enablePlaceholders = false),
            remoteMediator = ObserveePersonRemoteMediator(
                user.id,
                user.portalString,
                observationChecklistService,
                observeePersonDao,
                observationRepository,
                remoteKeysDao
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    override fun observeObservationListList(observeePersonId: Long) =
        observeePersonDao.observeObservations(observeePersonId)

    override fun observeObservationById(observationId: Long) =
        observationRepository.getSyncState(observationId)

    override fun observeCompetencyList(observationId: Long) =
        observationRepository.observeCompetencies(observationId).map { it.orEmpty().filterNotNull() }

    override fun observeCompetencyItemList(competencyId: Long) =
        competencyDao.observeCompetencyItems(competencyId)

    override fun observeCompetencyById(competencyId: Long) =
        competencyDao.findCompetencyById(competencyId)

    override fun observeObservationHistoryList(observationObId: Long) =
        observationRepository.observeHistory(observationObId)

    override fun observeObserveePersonById(observeePersonId: Long) =
        observeePersonDao.observeCount(observeePersonId)

    override fun observeIsAnyOfflineChangesPresentFlow() =
        observeePersonDao.observeRatings(user.id, user.portalString)

    // Does nothing when no observation is stored under observationObId. It reads the stored
    // observation only to get its API id for the request.
    override suspend fun refreshObservationDetails(observationObId: Long) {
        val selectedObservation =
            getObservation(observationObId) ?: return

        try {
            val observationDetails =
                observationChecklistService.getObservationDetails(selectedObservation.observationId)
            // Only the first data entry is used. An empty data list throws at index 0, and that
            // exception goes through the catch below like any other.
            observationDetails.data[0].observationDetailsApiModel?.let {
                // The observation is read again after the network call, so the six fields are
                // written onto the copy stored at that point, not the one read before the request.
                // If it has been removed meanwhile, nothing is saved.
                getObservation(observationObId)?.apply {
                    this.percentComplete = it.percentComplete
                    this.status = it.status
                    this.statusId = it.statusId
                    this.eSignature = it.signature
                    this.isChecklistSigned = it.isChecklistSigned
                    this.managerId = it.managerId
                }?.also {
                    observationRepository.saveObservation(it)
                }
            }
        } catch (e: Exception) {
            Timber.v("CompetencyValidationSyncCommand exception in refresh observation api---- $e")
            // This rethrows instead of returning ApiLoadResult.ApiResultError like the other refresh calls, so
            // callers must catch it.
            throw e
        }
    }

    // Always emits Loading first, then exactly one of Success or ApiResultError. Success may carry
    // null when the response has no first entry or no items.
    override fun observeRefreshCompetencyItemList(
        observationId: Int,
        competencyId: Int,
        competencyObId: Long
    ): Flow<ApiLoadResult<List<CompetencyItem>?>> = flow {
        try {
            emit(ApiLoadResult.Loading)
            // Errors from both the network call and the local sync inside
            // refreshGetCompetencyItemList are caught here, because that method does not catch its
            // own.
            val competencyItemList = refreshGetCompetencyItemList(
                observationId,
                competencyId,
                competencyObId
            )
            emit(ApiLoadResult.Success(competencyItemList))
        } catch (e: Exception) {
            Timber.v("CompetencyValidationSyncCommand exception in refresh competency item list api---- $e")
            emit(ApiLoadResult.ApiResultError(e, null))
        }
    }
        .flowOn(Dispatchers.IO)

    override suspend fun refreshCompetencyList(observationApiId: Int, observationObId: Long) =
        withContext(Dispatchers.Default) {
            try {
                // The mapped list is written locally only when the mapper returns non-null.
                // Success is returned either way, so a null mapping gives Success(null) and leaves
                // the store untouched.
                CompetencyItemMapper.toCompetencies(
                    observationChecklistService.getCompetencyList(observationApiId)
                ).also {
                    it?.let {
                        observationDao.replaceAttachmentIds(
                            observationObId,
                            it,
                            Dispatchers.IO
                        )
                    }
                }.let { ApiLoadResult.Success(it) }
            } catch (e: Exception) {
                Timber.v("CompetencyValidationSyncCommand exception in refresh competency list api---- $e")
                ApiLoadResult.ApiResultError(e, null)
            }
        }

    // Unlike the other refresh calls, this one catches nothing: network, mapping and DAO errors
    // propagate to the caller, as observeRefreshCompetencyItemList relies on.
    override suspend fun refreshGetCompetencyItemList(
        observationId: Int,
        competencyId: Int,
        competencyObId: Long
    ): List<CompetencyItem>? {
        val response =
            observationChecklistService.getCompetencyItemList(observationId, competencyId)
        // getOrNull(0) makes an empty data list or null items return null with nothing synced.
        // Each item's API model is copied field by field, and each observation method's key and
        // value become a CompetencyItem.ObservationMethod.
        return response.data.getOrNull(0)?.items?.map { detail ->
            detail.competencyItemApiModel.let { apiModel ->
                CompetencyItem(
                    defaultValidationMethodId = apiModel.defaultValidationMethodId,
                    description = apiModel.description,
                    competencyItemId = apiModel.id,
                    validated = apiModel.isValidated,
                    observationDate = apiModel.observationDate,
                    observationMethods = apiModel.observationMethods.map { method ->
                        CompetencyItem.ObservationMethod(
                            method.key,
                            method.value
                        )
                    },
                    observationType = apiModel.observationType,
                    observationTypeId = apiModel.observationTypeId,
                    ratingValue = apiModel.ratingValue,
                    target = apiModel.target,
                    validationDateFormatted = apiModel.validationDateFormatted,
                    validationId = apiModel.validationId,
                    validatorId = apiModel.validatorId,
                    validatorName = apiModel.validatorName
                )
            }
        }?.also {
            // The stored items for competencyObId are synced only when a list was produced. The
            // list is copied into an ArrayList before it is handed to the DAO.
            competencyDao.syncCompetencyItems(
                competencyObId,
                ArrayList(it),
                Dispatchers.IO
            )
        }
    }

    override fun getObservation(observationId: Long) =
        observationRepository.getObservation(observationId)

    override suspend fun putObservationApproval(
        observationApiId: Int,
        message: String,
        isApproved: Boolean
    ) = try {
        // Success is returned only when the response body is non-null. A null body becomes
        // ApiResultError with an "Empty Body" throwable, and exceptions become ApiResultError as
        // well.
        observationChecklistService.putObservationApproval(
            observationApiId,
            message,
            isApproved
        ).body()?.let { ApiLoadResult.Success(it) }
            ?: ApiLoadResult.ApiResultError(Throwable("Empty Body"), null)
    } catch (e: Exception) {
        ApiLoadResult.ApiResultError(e, null)
    }

    override suspend fun updateObservationCompetencySyncStatus(
        observationObId: Long,
        status: CompetencyValidationSyncStatus
    ) {
        // Read, modify, save. A missing observation is skipped silently, and the new status is
        // written by saving the whole observation.
        val selectedObservation =
            getObservation(observationObId) ?: return

        selectedObservation.competencyValidationSyncStatus = status

        observationRepository.saveObservation(selectedObservation)
    }

    override suspend fun updateESignature(observationObId: Long, eSignature: String) {
        observationDao.setAttachmentPath(observationObId, eSignature, Dispatchers.IO)
    }

    override suspend fun updateSubmittedForApprovalInOffline(
        observationObId: Long,
        isApprovalSubmitted: Boolean
    ) {
        observationRepository.setSynced(observationObId, isApprovalSubmitted, Dispatchers.IO)
    }

    override suspend fun submitObservationValidationOffline(
        changedItemsMap: HashMap<Long, MutableList<CompetencyItemMemory>>,
        observationObId: Long
    ) {
        // Only competencies with at least one changed item are saved, but all of their items are
        // passed. For example, {1: [changed, unchanged], 2: [unchanged]} saves competency 1 with
        // both items and skips competency 2.
        changedItemsMap.filter {
            it.value.any { item -> item.changed }
        }.forEach { (competencyId, items) ->
            competencyDao.saveCompetencyMemories(
                competencyId,
                items,
                user,
                Dispatchers.IO
            )
        }

        // Runs after the memory saves and whether or not any item changed, so even an empty map
        // marks the observation SYNC_PENDING.
        updateObservationCompetencySyncStatus(
            observationObId,
            CompetencyValidationSyncStatus.SYNC_PENDING
        )
    }

    override suspend fun submitObservationValidation(
        observationValidationData: ObservationValidationData,
        observationApiId: Int,
        signature: String
    ) =
        try {
            // The service result is wrapped as returned, with no check of its content. Only a
            // thrown exception gives ApiResultError.
            ApiLoadResult.Success(
                observationChecklistService.submitObservationValidation(
                    observationValidationData,
                    observationApiId,
                    signature
                )
            )
        } catch (e: Exception) {
            Timber.v("CompetencyValidationSyncCommand exception in submit api---- $e")
            ApiLoadResult.ApiResultError(e, null)
        }

    override suspend fun getObservationHistory(
        observationObId: Long,
        observationApiId: Int
    ) =
        try {
            // An unsuccessful response or a null body both yield an empty list rather than an
            // error, so the caller gets Success(emptyList()).
            observationChecklistService.getObservationHistory(observationApiId).let { response ->
                if (response.isSuccessful) {
                    response.body()?.let { apiModel ->
                        extractObservationFields(apiModel)
                    } ?: emptyList()
                } else {
                    emptyList()
                }
            }.also {
                // Stored history is replaced only for a non-empty list, so an empty or failed
                // fetch keeps whatever history is already stored.
                if (it.isNotEmpty()) {
                    observationDao.replaceHistory(observationObId, it, Dispatchers.IO)
                }
            }.let { ApiLoadResult.Success(it) }
        } catch (e: Exception) {
            Timber.v("ObservationChecklistRepository -> (getObservationHistory) ${e.message}")
            ApiLoadResult.ApiResultError(e, null)
        }

    override suspend fun removeObservationChecklistData() {
        // Both calls run in order on the IO dispatcher, for the injected user's id and
        // portalString.
        remoteKeysDao.fetchById(user.id, user.portalString, Dispatchers.IO)
        observeePersonDao.fetchObservees(user.id, user.portalString, Dispatchers.IO)
    }

    // Returns whatever loadObservationPageNext gives for the injected user's id and portalString.
    override suspend fun getObservationWithCompetencyOfflineChanges() =
        observeePersonDao.loadObservationPageNext(user.id, user.portalString, Dispatchers.IO)

    // Returns whatever loadObservationPage gives for the injected user's id and portalString.
    override suspend fun getObservationWithNoteOfflineChanges() =
        observeePersonDao.loadObservationPage(user.id, user.portalString, Dispatchers.IO)

    override suspend fun getCompetencyList(observationId: Long) =
        observationRepository.loadCompetencies(observationId, Dispatchers.IO)

    override fun getAttachmentPrefs(portalString: String) =
        observationRepository.getAttachmentPrefs(portalString)

    override fun getCompetency(competencyId: Long) = competencyDao.getCompetency(competencyId)

    override suspend fun removeObservationAttachmentPrefData(corpName: String) {
        observationDao.removeAttachments(corpName)
    }

    /**
     * Stores the details entered for a note (the note stored under [NoteDetail.obId]) before its save is queued
     * (ObservationNoteSyncManager.saveNoteDetail); nothing when the note is not stored.
     */
    override suspend fun saveNoteDetails(noteDetail: NoteDetail) {
        // cloneNote keeps the stored note's other fields and replaces the ten shown here. Null
        // entries are dropped from linkedCompetencies before saving.
        val note = observationRepository.getNote(noteDetail.obId) ?: return
        observationRepository.saveNote(
            note.cloneNote(
                isVisible = noteDetail.isVisible,
                isVisibleByEmployee = noteDetail.isVisibleByEmployee,
                linkedCompetencies = noteDetail.linkedCompetencies.filterNotNull(),
                date = noteDetail.date,
                noteSaveStatus = noteDetail.noteSaveStatus,
                actions = noteDetail.actions,
                text = noteDetail.text,
                fileName = noteDetail.fileName,
                attachmentUrl = noteDetail.attachmentUrl,
                attachmentPath = noteDetail.attachmentPath
            )
        )
    }

    /** Removes the note from the store (a failed note given up on a forced cancel). */
    override suspend fun deleteNotes(observationNote: ObservationNote) {
        // Wraps the single note in a list because deleteAll takes a collection.
        observationDao.deleteAll(listOf(observationNote))
    }

    companion object {
        /**
         * Used as the Pager page size, and prefetchDistance 80 is four times this value.
         */
        const val NETWORK_PAGE_SIZE = 20
    }
}
