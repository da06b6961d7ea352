/*
 * Bridges a paged network source into local storage so that a Paging pager can read observee
 * people from the database. `initialize` decides whether to refresh at startup. `load` works out a
 * page number from the `RemoteKeys` stored beside each person, then `loadPage` fetches that page.
 * `loadPage` turns each person's observations into entities, adding the locally stored attachments
 * and notes. It then writes the page keys and the people back through the repositories. `corpId`
 * and `corpName` scope every key and repository call, so one mediator serves one logged-in
 * account.
 */
package unnamed

import timber.log.Timber

import android.text.Html
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationAction
import com.zalnovik.learning.models.observationChecklist.ObservationResponse
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.RatingDisplayTypeConverter
import com.zalnovik.learning.models.observationChecklist.RatingOptionConverter
import com.zalnovik.learning.models.observationChecklist.RemoteKeys
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.services.ObservationChecklistService
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import java.io.IOException

/**
 * The constructor's `corpId` is passed on as both `loggedInUserId` and `accountId`, and together
 * with `corpName` it forms part of every stored key.
 */
@OptIn(ExperimentalPagingApi::class)
class ObserveePersonRemoteMediator(
    private val corpId: Long,
    private val corpName: String,
    private val observationChecklistService: ObservationChecklistService,
    private val observeePersonDao: ObservationRepository,
    private val observationDao: ObservationRepositoryImpl,
    private val remoteKeysDao: SyncRepository,
) : RemoteMediator<Int, ObserveePerson>() {

    /**
     * Folds per-attachment states into one observation status, checked in a fixed priority order.
     * An empty list counts as `SYNC_SUCCESS`, because `all` is true on no elements. Example: one
     * attachment saved and uploaded plus one `SYNC_PENDING` not uploaded fails the first check and
     * has no failure or in-progress entry, so the result is `SYNC_PENDING`.
     */
    private fun computeSyncStatus(attachments: List<ObservationAttachments>): AttachmentSyncStatusForObservation {
        val hasSuccess = attachments.all { it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_SUCCESS && it.isUploadedInOnline }
        if( hasSuccess) {
            return AttachmentSyncStatusForObservation.SYNC_SUCCESS
        }

        // A failure only counts for attachments not yet uploaded, and it outranks in-progress and
        // pending.
        val hasFailure = attachments.any {
            (it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED || it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED) && !it.isUploadedInOnline
        }
        if (hasFailure) {
            return AttachmentSyncStatusForObservation.SYNC_FAILED
        }
        val hasSyncInProgress = attachments.any { it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_IN_PROGRESS && !it.isUploadedInOnline }
        if (hasSyncInProgress) {
            return AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS
        }

        val hasSyncPending = attachments.any { it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING && !it.isUploadedInOnline }
        if (hasSyncPending) {
            return AttachmentSyncStatusForObservation.SYNC_PENDING
        }
        // This is reached when some attachments are not fully saved and uploaded but none is
        // failed, in progress or pending.
        return AttachmentSyncStatusForObservation.SYNC_SUCCESS

    }
    /**
     * Launches an initial refresh only when both the current local page and the next one are
     * empty. Any cached data skips the network call at startup.
     */
    override suspend fun initialize(): InitializeAction {
        Timber.v("OBSERVATION_TAG initialize method")

        val hasLocalDataInCurrentPage = observeePersonDao.loadObservationPage(corpId,corpName,Dispatchers.IO).isNotEmpty()
        val noDataInNextPage = observeePersonDao.loadObservationPageNext(corpId,corpName,Dispatchers.IO).isEmpty()
        return if(!hasLocalDataInCurrentPage && noDataInNextPage) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }


    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ObserveePerson>
    ): MediatorResult {
        // Maps the load type to a 1-based server page number, or returns early when no request is
        // needed.
        val loadKey = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToPosition(state)
                // Reloads the page that holds the anchored item. If that item's `nextKey` is 4,
                // page 3 is fetched. When there is no anchor or no stored key, it starts from page
                // 1.
                remoteKeys?.nextKey?.minus(1) ?: 1
            }

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                prevKey
            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // This mirrors prepend: a stored row with a null `nextKey` means the last page was
                // empty, and that ends appending.
                val nextKey = remoteKeys?.nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
                nextKey
            }
        }

        // Only IO and HTTP failures become `MediatorResult.Error`. Any other exception propagates
        // out of `load`.
        return try {
            loadPage(loadType, state, loadKey)
        } catch (exception: IOException) {
            Timber.v("API CALL IOException")
            MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            Timber.v("API CALL HttpException")
            MediatorResult.Error(exception)
        }
    }

    private suspend fun loadPage(
        loadType: LoadType,
        state: PagingState<Int, ObserveePerson>,
        loadKey: Int
    ): MediatorResult {
        // The page size comes from the pager config, so the server page numbers line up with the
        // keys computed below.
        val apiResponse = observationChecklistService.getObservationChecklist(
            pageSize = state.config.pageSize,
            page = loadKey
        )
        Timber.v("OBSERVATION_TAG LIST API CALL COMPLETED")
        // Only the items of the first element of `data` are read.
        val observeePersonResponses = apiResponse.data[0].items.map { it.observeePerson }

        val resultData = mutableListOf<ObserveePerson>()
        observeePersonResponses.forEach { observeePersonResponse ->
            val observeePerson =  ObserveePerson(
                    key = ObserveePerson.makeKey(
                        corpName,
                        loggedInUserId = corpId,
                        observeeId = observeePersonResponse.id
                    ),
                    corpName = corpName,
                    loggedInUserId = corpId,
                    observeeId = observeePersonResponse.id,
                    name = observeePersonResponse.name,
                    photo = observeePersonResponse.photo,
                    position = observeePersonResponse.position,
                    ref = observeePersonResponse.ref
                )
            // Builds each observation entity and enriches it with local attachment state, which
            // the response does not carry.
            observeePerson.observations.addAll(observeePersonResponse.observationWrapperList.map { observationWrapper ->
                val attachmentKey = "${corpId}_${observationWrapper.observation.id}_${observeePerson.corpName}"
                val attachments =
                    observationDao.loadAttachments(attachmentKey, Dispatchers.IO)
                // Converts HTML to plain text, removes the U+FFFC object-replacement characters
                // that stand in for embedded objects, and collapses runs of two or more whitespace
                // characters into one space. For example, "a\n\n  b" becomes "a b".
                val description = Html.fromHtml(
                    observationWrapper.observation.description,
                    Html.FROM_HTML_MODE_COMPACT
                ).toString()
                    .replace("\uFFFC", "")
                    .replace("\\s{2,}".toRegex(), " ")
                Observation(
                    title = observationWrapper.observation.title,
                    description = description,
                    dueDate = observationWrapper.observation.dueDate,
                    dueDateFormatted = observationWrapper.observation.dueDateFormatted,
                    observationId = observationWrapper.observation.id,
                    modelId = observationWrapper.observation.modelId,
                    percentComplete = observationWrapper.observation.percentComplete,
                    ratingOption = RatingOptionConverter().convertToEntityProperty(observationWrapper.observation.ratingOption),
                    ratingDisplayType = RatingDisplayTypeConverter().convertToEntityProperty(observationWrapper.observation.ratingDisplayType),
                    ratings = observationWrapper.observation.ratingWrapperList.map {
                        Observation.Rating(
                            title = it.rating.title,
                            description = it.rating.description,
                            display = it.rating.display,
                            id = it.rating.id,
                            rating = it.rating.rating
                        )
                    },
                    signaturePreference = observationWrapper.observation.signaturePreference,
                    eSignature = observationWrapper.observation.signature,
                    isChecklistSigned = observationWrapper.observation.isChecklistSigned,
                    observationActions = observationWrapper.observationActions.map {
                        // Action names the enum does not know become `ObservationAction.None`
                        // instead of failing the whole page.
                        try {
                            ObservationAction.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            ObservationAction.None
                        }
                    },
                    showRating = observationWrapper.observation.showRating,
                    status = observationWrapper.observation.status,
                    statusId = observationWrapper.observation.statusId,
                    attachmentSyncStatus = computeSyncStatus(attachments),
                    isManagerApprovalRequired = observationWrapper.observation.isManagerApprovalRequired,
                )
            })

            Timber.v("${observeePersonResponse.name} has ${observeePersonResponse.observationWrapperList.size} checklists")
            // Links each observation back to its owning person before the person is stored.
            observeePerson.observations.forEach {
                it.observeePerson.target = observeePerson
            }

            // Copies the locally saved notes onto each freshly built observation. Without this
            // step they would not be attached to the entities saved by `submitObservations`.
            observeePerson.observations.forEach { observation->
                val notes = observationDao.findByKey(
                    "${corpId}_${observation.observationId}_${corpName}"
                )
                observation.observationNote.addAll(notes)
            }

           // Limits are read from each person's first observation only. The step is skipped for
           // people without observations, and its Boolean result is ignored.
           saveAttachmentPreferences(observeePersonResponse.observationWrapperList.getOrNull(0)?.observation)

            resultData.add(observeePerson)
        }

        Timber.v("API CALL PARSING COMPLETED")
        // An empty page marks the end of the data, and its `nextKey` becomes null.
        val endOfPaginationReached = resultData.isEmpty()

        // Every person on the page shares the same keys. For example, `loadKey` 3 with results
        // gives `prevKey` 2 and `nextKey` 4, while page 1 always gets a null `prevKey`.
        val prevKey = if (loadKey == 1) null else loadKey - 1
        val nextKey = if (endOfPaginationReached) null else loadKey + 1

        // On refresh these two repository calls run before the new keys and people are written.
        if (loadType == LoadType.REFRESH) {
            remoteKeysDao.fetchById(
                accountId = corpId,
                corpName = corpName,
                dispatcher = Dispatchers.IO
            )
            observeePersonDao.fetchObservees(
                accountId = corpId,
                corpName = corpName,
                dispatcher = Dispatchers.IO
            )
        }

        // One key row per person, keyed by the same `key` the person is stored under, so that the
        // `getRemoteKey*` helpers can find it from any loaded item.
        val pageRemoteKeys = resultData.map {
            RemoteKeys(
                key = it.key,
                corpName = corpName,
                loggedInUserId = corpId,
                prevKey = prevKey,
                nextKey = nextKey
            )
        }
        // Keys are written before the people, in the same call sequence on every load type.
        remoteKeysDao.upload(
            remoteKeys = ArrayList(pageRemoteKeys),
            corpName = corpName,
            accountId = corpId

        )

        observeePersonDao.submitObservations(
            observees = resultData,
            corpName = corpName,
            accountId = corpId

        )
        return MediatorResult.Success(
            endOfPaginationReached = endOfPaginationReached
        )
    }

    /**
     * Uses the item nearest the anchor position. On a first load the anchor is null, so this
     * returns null and the refresh starts at page 1.
     */
    private suspend fun getRemoteKeyClosestToPosition(state: PagingState<Int, ObserveePerson>): RemoteKeys? {
        val person = state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)
        }
        val key = person?.key
        return key?.let {
            remoteKeysDao.fetchByKey(
                key = key
            )
        }
    }

    /**
     * Takes the first item of the first non-empty loaded page, skipping empty pages that hold no
     * usable key.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, ObserveePerson>): RemoteKeys? {
        val person = state.pages.asSequence().firstOrNull {
            it.data.isNotEmpty()
        }?.data?.firstOrNull()
        val key = person?.key
        return key?.let {
            remoteKeysDao.fetchByKey(
                key = key
            )
        }
    }

    /**
     * Takes the last item of the last non-empty loaded page, which gives the key row that stores
     * the next page to append.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, ObserveePerson>): RemoteKeys? {
        val person = state.pages.lastOrNull {
            it.data.isNotEmpty()
        }?.data?.lastOrNull()
        val key = person?.key
        return key?.let {
            remoteKeysDao.fetchByKey(
                key = key
            )
        }
    }

    /**
     * Stores the size, count and file-type limits for note and observation attachments for this
     * `corpName`. It returns false without saving when there is no observation.
     */
    private suspend fun saveAttachmentPreferences(firstObservation: ObservationResponse?): Boolean {
        val observation= firstObservation ?: return false
        val maxAttSize = observation.observationNoteAttachmentSize
        val maxAttNum = observation.observationNoteAttachmentCount
        // The extension lists are converted to MIME types before they are stored.
        val noteAttExtns =
            ApiMimeTypeMapper.toMimeTypes(observation.observationNoteAttachmentExtensions)
        val maxObsAttSize = observation.observationAttachmentSize
        val maxObsAttNum = observation.observationAttachmentCount
        val observationExtns =
            ApiMimeTypeMapper.toMimeTypes(observation.observationAttachmentExtensions)

        val preferences = AttachmentPreferencesEntity(
            0L,
            corpName = corpName,
            noteAttachmentSizeLimit = maxAttSize,
            noteAttachmentCountLimit = maxAttNum,
            noteAttachmentSupportedFiles = noteAttExtns,
            observationAttachmentSizeLimit = maxObsAttSize,
            observationAttachmentCountLimit = maxObsAttNum,
            observationAttachmentSupportedFiles = observationExtns
        )

        // The caller ignores this result.
        return observationDao.savePrefs(
            preferences
        )

    }
}
