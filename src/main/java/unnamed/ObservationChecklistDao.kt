/*
 * Stores and reads a user's observation checklist data in ObjectBox, scoped in every method by a
 * corp name and a logged-in user id. Observations are reached through their linked ObserveePerson,
 * whose corpName and loggedInUserId carry that scope, while filter models are found by a key made
 * from the same pair. Suspend methods run on the dispatcher the caller passes in. Deleting
 * observees, saving filters and upserting observees are handed to separate action classes that get
 * this DAO itself.
 */
package unnamed

import timber.log.Timber

import androidx.paging.PagingSource
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.Observation_
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel_
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxDataSource
import io.objectbox.kotlin.and
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.inValues
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ObservationChecklistDao @Inject constructor(
    val boxStore: BoxStore
) : ChecklistRepository {

    val observeePersonBox: Box<ObserveePerson> = boxStore.boxFor()
    private val myChecklistBox: Box<Observation> = boxStore.boxFor()

    val myChecklistFilterBox: Box<MyChecklistFilterModel> = boxStore.boxFor()

    override suspend fun updateObservationsSyncStatus(
        loggedInUserId: Long, corpName: String, coroutineDispatcher: CoroutineDispatcher
    ) {
        // Runs DeleteObserveePersonsAction for this corp name and user on the caller's dispatcher,
        // passing the DAO in as its store.
        withContext(coroutineDispatcher) {
            DeleteObserveePersonsAction(
                store = this@ObservationChecklistDao,
                corpName = corpName,
                loggedInUserId = loggedInUserId
            ).invoke()
        }
    }

    override fun observePendingObservations(
        loggedInUserId: Long, corpName: String
    ): Flow<List<Observation>> {
        // The subscription publishes the whole result, mapped to a List, whenever ObjectBox
        // reports a change, not just the changed items.
        return boxStore.boxFor<Observation>().query {
            // Keeps observations whose note sync is in progress, failed or pending, and whose
            // linked observee matches both corp name and user id.
            inValues(
                Observation_.noteSyncStatus,
                intArrayOf(NoteSyncStatus.SYNC_IN_PROGRESS.id, NoteSyncStatus.SYNC_FAILED.id, NoteSyncStatus.SYNC_PENDING.id)
            )
            link(Observation_.observeePerson)
                .apply(ObserveePerson_.corpName equal corpName and (ObserveePerson_.loggedInUserId equal loggedInUserId))
        }.subscribe().toFlow().map { person ->
            person.toList()
        }
    }

    override fun getMyChecklistPagingSourceFactory(
        loggedInUserId: Long, corpName: String
    ): () -> PagingSource<Int, Observation> {
        // The query is built once here, so every PagingSource made by the returned factory reads
        // the same corp name and user id.
        val query = myChecklistBox.query {
            link(Observation_.observeePerson)
                .apply(ObserveePerson_.corpName equal corpName)
                .apply(ObserveePerson_.loggedInUserId equal loggedInUserId)
        }
        // Both log calls run the query in full again just to print the results and their count.
        Timber.v(
            message = "MyChecklistTag, MyChecklistDao -> (pagingSource) ${query.find()}"
        )
        Timber.v(
            message = ListSizeFormatter.format(
                foundListSize = query.find().size,
                operationTAG = "MyChecklistTag, MyChecklistDao -> (pagingSource) "
            )
        )
        val dataSourceFactory = ObjectBoxDataSource.Factory(query)
        // Paging needs a new PagingSource after each invalidation; the returned factory makes one
        // from the same query each time it is called.
        return dataSourceFactory.asPagingSourceFactory()
    }

    override suspend fun getObservationsWithOfflineNotes(
        loggedInUserId: Long, corpName: String, coroutineDispatcher: CoroutineDispatcher
    ): List<Observation> = withContext(coroutineDispatcher) {
        // use closes the built query once find has returned the matching observees.
        val observees: List<ObserveePerson> = boxStore.boxFor<ObserveePerson>().query(
            ObserveePerson_.corpName.equal(corpName)
                .and(ObserveePerson_.loggedInUserId.equal(loggedInUserId))
        ).build().use { it.find() }

        val observations: MutableList<Observation> = mutableListOf()
        for (observeePerson in observees) {
            // An observation is kept when any of its notes has an attachment pending or failed, or
            // a save pending or failed. For example, a single note with noteSaveStatus
            // PENDING_SYNC keeps it, while an observation with no notes gets an empty filter
            // result and is dropped.
            val offlineObservations = observeePerson.observations.mapNotNull { observation ->
                val offlineNotes = observation.observationNote.filter {
                    it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING ||
                            it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED ||
                            it.noteSaveStatus == NoteSaveStatus.PENDING_SYNC ||
                            it.noteSaveStatus == NoteSaveStatus.SYNC_FAILED
                }
                if (offlineNotes.isNotEmpty()) {
                    observation
                } else {
                    null
                }
            }
            // Results follow observee order, then each observee's own observation order.
            observations.addAll(offlineObservations)
        }
        Timber.v(
            ListSizeFormatter.format(
                foundListSize = observations.size, operationTAG = "OBSERVATION_TAG found NOTE offline list "
            )
        )
        observations
    }

    override suspend fun saveFilterModel(
        myChecklistFilterModel: MyChecklistFilterModel,
        corpName: String,
        loggedInUserId: Long,
        coroutineDispatcher: CoroutineDispatcher
    ) {
        withContext(coroutineDispatcher) {
            // Hands the work to removeAndPutFilter, with corpName as userKey and loggedInUserId as
            // observationId, and invokes it with this withContext scope.
            removeAndPutFilter(
                repository = this@ObservationChecklistDao,
                userKey = corpName,
                observationId = loggedInUserId,
                filter = myChecklistFilterModel
            ).invoke(this)
        }
    }

    override suspend fun getFilterModel(
        loggedInUserId: Long,
        corpName: String,
        coroutineDispatcher: CoroutineDispatcher
    ): MyChecklistFilterModel? {
        return withContext(coroutineDispatcher) {
            // Looks the filter up by the key makeKey builds from corp name and user id; findFirst
            // gives null when none is stored.
            myChecklistFilterBox.query(
                MyChecklistFilterModel_.key.equal(
                    MyChecklistFilterModel.makeKey(
                        corpName = corpName, loggedInUserId = loggedInUserId
                    )
                )
            ).build().use { it.findFirst() }
        }
    }

    override suspend fun saveObservee(
        observeePerson: ObserveePerson,
        corpName: String,
        loggedInUserId: Long,
        coroutineDispatcher: CoroutineDispatcher
    ) {
        withContext(coroutineDispatcher) {
            // Delegates to UpsertObserveePerson, giving it this DAO as store, on the caller's
            // dispatcher.
            UpsertObserveePerson(
                store = this@ObservationChecklistDao,
                loggedInUserId = loggedInUserId,
                corpName = corpName,
                person = observeePerson
            ).upsert()
        }
    }

    /** The checklists stored for this user on this portal (those of the observees with this corp name and user id). */
    override suspend fun getChecklists(
        loggedInUserId: Long,
        corpName: String,
        coroutineDispatcher: CoroutineDispatcher
    ): List<Observation> = withContext(coroutineDispatcher) {
        // flatMap joins every matching observee's observations into one list; no matching observee
        // gives an empty list.
        observeePersonBox.query(
            ObserveePerson_.corpName.equal(corpName).and(ObserveePerson_.loggedInUserId.equal(loggedInUserId))
        ).build().use { it.find() }.flatMap { it.observations }
    }
}
