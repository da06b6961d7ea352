/*
 * Pages the owner's checklists from the network into local storage for the Paging library. Paging
 * calls initialize once to decide whether a first refresh is needed, then calls load for each
 * REFRESH, PREPEND or APPEND. load picks a page number from remote keys stored per observation and
 * fetches that page from MyChecklistService. It turns each item into an Observation carrying
 * locally stored attachment state and notes, then saves the observations under one ObserveePerson
 * together with new keys and the current sort and filter. The getRemoteKeys helpers read back the
 * keys written here, and initialize compares against the saved filter, so both sides must build
 * keys from corpName, ownerId and observationId the same way.
 */
package unnamed

import android.text.Html
import timber.log.Timber
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationAction
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.RatingDisplayTypeConverter
import com.zalnovik.learning.models.observationChecklist.RatingOptionConverter
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.services.MyChecklistService
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import java.io.IOException

/**
 * The remote mediator
 */
@ExperimentalPagingApi
class MyChecklistRemoteMediator(
    private val ownerId: Long,
    private val corpName: String,
    private val myChecklistService: MyChecklistService,
    private val myChecklistDao: ChecklistRepository,
    private val observationDao: ObservationRepositoryImpl,
    private val remoteKeysDao: RemoteKeysStore,
    private val sortBy: String,
    private val sortOrder: String,
    private val showCompleted: Boolean
) : RemoteMediator<Int, Observation>() {

    /**
     * Skips the first network refresh when this owner and corpName already have cached checklists of this sort and
     * filter.
     */
    override suspend fun initialize(): InitializeAction {
        Timber.v("OBSERVATION_TAG initialize method")
        val checklistList = myChecklistDao.getChecklists(
            ownerId, corpName, Dispatchers.IO
        )
        // Checklists stored under another sort or filter are refreshed too (a new sort or filter is a new query).
        val filter = myChecklistDao.getFilterModel(ownerId, corpName, Dispatchers.IO)
        // A missing stored filter counts as a different query, so it forces a refresh. For
        // example, a stored sortBy of "dueDate" against a requested "title" gives
        // LAUNCH_INITIAL_REFRESH even when cached checklists exist.
        val sameQuery = filter != null && filter.sortBy == sortBy && filter.sortOrder == sortOrder && filter.showCompleted == showCompleted
        return if (checklistList.isEmpty() || !sameQuery) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    /**
     * First works out which server page to fetch, returning early at a pagination edge. Then it
     * fetches and converts that page and stores the observations, keys and filter. Only
     * IOException and HttpException become MediatorResult.Error; any other exception type is not
     * caught here.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Observation>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeysForClosestItem(state)
                // Re-fetches the page holding the item nearest the anchor, which is the page
                // before that item's nextKey. For example, a nextKey of 4 gives page 3, and no
                // anchor or no stored key gives page 1.
                remoteKeys?.nextKey?.minus(1) ?: 1
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeysForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                if (prevKey == null) {
                    // With no keys for the first loaded item, this returns Success with
                    // endOfPaginationReached false. With keys but a null prevKey, that item is on
                    // page 1, so nothing lies before it.
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                prevKey
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeysForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    // Mirrors the PREPEND rule: keys whose nextKey is null mark the last page,
                    // which was stored empty or was the final page.
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                nextKey
            }
        }

        return try {
            val apiResponse = myChecklistService.getMyChecklistList(
                userId = ownerId,
                sortBy = sortBy,
                sortOrder = sortOrder,
                showCompleted = showCompleted,
                page = page,
                pageSize = state.config.pageSize
            )
            Timber.v("MyChecklistTag, MyChecklistRemoteMediator -> (load) API call completed")
            // Only the items of the first element of data are read. Any further elements in the
            // response are ignored.
            val checklist = apiResponse.data[0].items

            // One holder is built from the same arguments on every load and collects all
            // observations of this page. The same constant is passed both to makeKey and as
            // observeeId.
            var observeePerson = ObserveePerson(
                key = ObserveePerson.makeKey(corpName, ownerId, -1111),
                corpName = corpName,
                loggedInUserId = ownerId,
                observeeId = -1111,
                name = "MyChecklistObservation",
                photo = null,
                position = null,
                ref = ""
            )
            val observations = mutableListOf<Observation>()
            // The attachment key joins ownerId, the checklist id and corpName without its
            // "my_checklist_" prefix. For example, ownerId 7, id 42 and "my_checklist_acme" give
            // "7_42_acme".
            for(observationDto in checklist){
                //checking if attachments exists for the myChecklist
                val attachmentKey = ownerId.toString() + "_" + observationDto.myChecklist.id + "_" + observeePerson.corpName.removePrefix("my_checklist_")
                val attachmentList: List<ObservationAttachments> = observationDao.loadAttachments(attachmentKey, Dispatchers.IO)
                // The description is rendered from HTML to plain text. U+FFFC characters are
                // removed, and any run of two or more whitespace characters collapses to one
                // space. Ratings are unwrapped from their ratingWrapper before being copied into
                // Observation.Rating.
                val observation = Observation(
                    observationId = observationDto.myChecklist.id,
                    title = observationDto.myChecklist.title,
                    description = Html.fromHtml(observationDto.myChecklist.description, Html.FROM_HTML_MODE_COMPACT).toString().replace("\uFFFC", "").replace("\\s{2,}".toRegex(), " "),
                    dueDate = observationDto.myChecklist.dueDate,
                    dueDateFormatted = observationDto.myChecklist.dueDateFormatted,
                    modelId = observationDto.myChecklist.taskId,
                    percentComplete = observationDto.myChecklist.percentComplete,
                    ratingOption = RatingOptionConverter().convertToEntityProperty(observationDto.myChecklist.ratingOption),
                    ratingDisplayType = RatingDisplayTypeConverter().convertToEntityProperty(observationDto.myChecklist.ratingDisplayType),
                    ratings = observationDto.myChecklist.ratings.map { it.ratingWrapper }.map { Observation.Rating(it.title, it.description, it.display, it.id, it.rating) },
                    signaturePreference = observationDto.myChecklist.signaturePreference,
                    eSignature = observationDto.myChecklist.signature,
                    isChecklistSigned = observationDto.myChecklist.isChecklistSigned,
                    observationActions = observationDto.actions.map {
                        // An action string that matches no ObservationAction constant becomes None
                        // instead of failing the whole page.
                        try {
                            ObservationAction.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            ObservationAction.None
                        }
                    },
                    showRating = observationDto.myChecklist.showRating,
                    status = observationDto.myChecklist.status,
                    statusId = observationDto.myChecklist.statusId,
                    attachmentSyncStatus = summarizeAttachmentSync(attachmentList),
                    isManagerApprovalRequired = observationDto.myChecklist.isManagerApprovalRequired
                )
                observations.add(observation)
            }
            observeePerson.observations.addAll(observations)
            // Points each observation's observeePerson relation back at the holder, so the link
            // holds in both directions when saved.
            observeePerson.observations.forEach { it.observeePerson.target = observeePerson }

            observeePerson.observations.forEach {
                // Notes use the same key format as attachments, so an observation's notes and
                // attachments share one key.
                val notesKey = ownerId.toString() + "_" + it.observationId + "_" + corpName.removePrefix("my_checklist_")
                val notesList = observationDao.findByKey(notesKey)
                it.observationNote.addAll(notesList)
            }
            Timber.v("MyChecklistTag, MyChecklistRemoteMediator -> (load) parsing completed")
            // Only an empty page ends pagination. A final page of 15 items when pageSize is 20
            // still gets a nextKey, and the next APPEND fetches an empty page that stops paging.
            val endOfPaginationReached = observations.isEmpty()
            Timber.v("MyChecklistTag, MyChecklistRemoteMediator -> (load) endOfPaginationReached  : $endOfPaginationReached")
            // These two calls run only on REFRESH, and before this page's keys, observee and
            // filter are written below.
            if (loadType == LoadType.REFRESH) {
                remoteKeysDao.loadById(ownerId, corpName, Dispatchers.IO)
                myChecklistDao.updateObservationsSyncStatus(ownerId, corpName, Dispatchers.IO)
            }

            // Every observation on the page gets the same key pair. For example, page 3 with items
            // gives prevKey 2 and nextKey 4, and page 1 always has a null prevKey.
            val prevKey = if (page == 1) null else page - 1
            val nextKey = if (endOfPaginationReached) null else page + 1
            val keys = mutableListOf<MyChecklistRemoteKeys>()
            observations.forEach {
                val key = Observation.makeMyChecklistKey(corpName, ownerId, it.observationId)
                keys.add(MyChecklistRemoteKeys(key = key, corpName = corpName, loggedInUserId = ownerId, prevKey = prevKey, nextKey = nextKey))
            }
            // The filter is saved with each load so that the next initialize can tell whether the
            // query has changed.
            val filterInfo = MyChecklistFilterModel(key = MyChecklistFilterModel.makeKey(corpName, ownerId), sortOrder = sortOrder, sortBy = sortBy, showCompleted = showCompleted)
            remoteKeysDao.loadBatch(keys, corpName, ownerId)
            myChecklistDao.saveObservee(observeePerson, corpName, ownerId, Dispatchers.IO)
            myChecklistDao.saveFilterModel(filterInfo, corpName, ownerId, Dispatchers.IO)
            MediatorResult.Success(endOfPaginationReached)
        } catch (exception: IOException) {
            Timber.v("API CALL IOException")
            MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            Timber.v("API CALL HttpException")
            MediatorResult.Error(exception)

        }
    }
    /**
     * Looks up the stored keys for the item nearest the anchor position. It returns null when
     * there is no anchor, no item near it, or no key stored for that item.
     */
    private suspend fun getRemoteKeysForClosestItem(state: PagingState<Int, Observation>): MyChecklistRemoteKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.observationId?.let { id ->
                val key = Observation.makeMyChecklistKey(corpName, ownerId, id)
                remoteKeysDao.loadByName(key)
            }
        }
    }

    /**
     * Uses the first item of the first non-empty loaded page, so empty pages at the front are
     * skipped.
     */
    private suspend fun getRemoteKeysForFirstItem(state: PagingState<Int, Observation>): MyChecklistRemoteKeys? {
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { checklist ->
                val key = Observation.makeMyChecklistKey(corpName, ownerId, checklist.observationId)
                remoteKeysDao.loadByName(key)
            }
    }

    /**
     * Uses the last item of the last non-empty loaded page, which is the item whose nextKey
     * decides the next APPEND.
     */
    private suspend fun getRemoteKeysForLastItem(state: PagingState<Int, Observation>): MyChecklistRemoteKeys? {
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data?.lastOrNull()
            ?.let { checklist ->
                val key = Observation.makeMyChecklistKey(corpName, ownerId, checklist.observationId)
                remoteKeysDao.loadByName(key)
            }
    }

    companion object {
        /**
         * Checks are ordered so the first match wins: all saved, then any failure, then in
         * progress, then pending, and otherwise success. An empty list satisfies all() and returns
         * SYNC_SUCCESS. Except for the all-saved check, attachments with isUploadedInOnline set
         * never change the result.
         */
        fun summarizeAttachmentSync(attachments: List<ObservationAttachments>): AttachmentSyncStatusForObservation {
            if (attachments.all { it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_SUCCESS }) {
                return AttachmentSyncStatusForObservation.SYNC_SUCCESS
            }

            // A failed sync or failed save counts only for an attachment not already uploaded
            // online. One such attachment outweighs any number of pending ones.
            if (attachments.any {
                    (it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED || it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED) && !it.isUploadedInOnline
                }) {
                return AttachmentSyncStatusForObservation.SYNC_FAILED
            }

            if (attachments.any { it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_IN_PROGRESS && !it.isUploadedInOnline }) return  AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS

            // For example, one saved attachment plus one unsaved, not-uploaded attachment whose
            // sync is SYNC_PENDING gives SYNC_PENDING.
            if (attachments.any { it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING && !it.isUploadedInOnline } ) {
                return AttachmentSyncStatusForObservation.SYNC_PENDING
            }

            // This is reached when no attachment is saved everywhere yet none has an open failure,
            // progress or pending state, for example when every unsaved attachment is already
            // uploaded online.
            return AttachmentSyncStatusForObservation.SYNC_SUCCESS
        }
    }

}
