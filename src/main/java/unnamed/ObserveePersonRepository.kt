/*
 * Reads and writes [ObserveePerson] and [Observation] entities in an ObjectBox store for a
 * logged-in user and corp. The live views turn ObjectBox query subscriptions into Flows, which
 * emit the current results and emit again on later changes. The one-shot loads run on the caller's
 * dispatcher and return the observations that still need sync, judged either by note and
 * attachment state or by competency validation state. Deleting and merging observees are handed to
 * separate actions that receive this repository.
 */
package unnamed

import timber.log.Timber

import androidx.paging.PagingSource

import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.Observation_
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus

import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxDataSource
import io.objectbox.kotlin.and
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.inValues
import io.objectbox.kotlin.notEqual
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import io.objectbox.query.Query

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Repository of updating [ObserveePerson]s with updated [Observation] data
 */
class ObserveePersonRepository @Inject constructor(internal val boxStore: BoxStore) :
    ObservationRepository {

    /**
     * Box reused by observeCount and pagedObservees.
     */
    internal val observeePersonBox = boxStore.boxFor(ObserveePerson::class.java)
    private val observeePersonQuery: Query<ObserveePerson> = observeePersonBox.query(
        ObserveePerson_.key.equal("")
    ).build()

    /**
     * Hands this repository, [corpName] and [user] to deleteObserveePersonsCoroutine and suspends
     * until it finishes on [dispatcher].
     */
    override suspend fun fetchObservees(user: Long, corpName: String, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) { deleteObserveePersonsCoroutine(this@ObserveePersonRepository, corpName, user) }
    }

    /**
     * Observe observations of the [user] in [corpName] whose notes or competency ratings need to be synced
     */
    override fun observeRatings(user: Long, corpName: String): HasObservationsFlow {
        // Both flows below query this box but filter through the link to the owning
        // [ObserveePerson]. Only observations of observees with exactly [corpName] and [user]
        // match; the my_checklist_ corp accepted by loadObservationPage is not included here.
        val observationBox = boxStore.boxFor(Observation::class.java)

        // Observe all new notes which needs to be sync
        // The note sync status is matched against each id of the pending statuses
        val notesFlowData = observationBox
            .query {
                // An observation matches when its stored note status id is any of the three listed
                // ids. For example, noteSyncStatus equal to SYNC_FAILED.id matches, while any
                // other id does not.
                inValues(
                    Observation_.noteSyncStatus,
                    intArrayOf(NoteSyncStatus.SYNC_IN_PROGRESS.id, NoteSyncStatus.SYNC_FAILED.id, NoteSyncStatus.SYNC_PENDING.id)
                )
                    .link(Observation_.observeePerson)
                    .apply(
                        (ObserveePerson_.corpName equal corpName) and (ObserveePerson_.loggedInUserId equal user)
                    )
            }
            .subscribe()
            .toFlow()

        // Observe all new competency assessment's ratings which needs to be sync
        val ratingFlowData = observationBox.query {
            // Any competency validation status other than NONE counts as needing sync.
            notEqual(
                Observation_.competencyValidationSyncStatus,
                CompetencyValidationSyncStatus.NONE.id
            )
                .link(Observation_.observeePerson)
                .apply(
                    (ObserveePerson_.corpName equal corpName) and (ObserveePerson_.loggedInUserId equal user)
                )
        }.subscribe().toFlow()

        // The array holds the rating flow first and the notes flow second.
        return HasObservationsFlow(
            arrayOf(
                ratingFlowData,
                notesFlowData,
            )
        )
    }

    /**
     * Matches the [ObserveePerson] whose entity id, not loggedInUserId, equals [user]. The emitted
     * list therefore holds at most one element.
     */
    override fun observeCount(user: Long): FirstObserveeFlow {
        return FirstObserveeFlow(
            observeePersonBox.query { equal(ObserveePerson_.id, user) }
                .subscribe()
                .toFlow()
        )
    }

    /**
     * Get [ObserveePerson]'s limited list from entire [ObserveePerson] list
     */
    override fun pagedObservees(user: Long, corpName: String): () -> PagingSource<Int, ObserveePerson> {
        // The query is built once per call. Every PagingSource produced by the returned factory
        // pages over this same query, which requires both [corpName] and loggedInUserId to match.
        val boxQuery = observeePersonBox.query(ObserveePerson_.corpName.equal(corpName))
            .and()
            .equal(ObserveePerson_.loggedInUserId, user)
            .build()

        return ObjectBoxDataSource.Factory(boxQuery).asPagingSourceFactory()
    }

    /**
     * Load the observations of each [ObserveePerson] of the [user] in [corpName] or its my-checklist corp
     * which have a note with any one of [NoteSaveStatus.PENDING_SYNC], [NoteSaveStatus.SYNC_FAILED],
     * [AttachmentSyncStatus.SYNC_PENDING] or [AttachmentSyncStatus.SYNC_FAILED]
     */
    override suspend fun loadObservationPage(
        user: Long,
        corpName: String,
        dispatcher: CoroutineDispatcher
    ): List<Observation> = withContext(dispatcher) {
        // Observees match when their corpName is [corpName] or "my_checklist_" followed by it (for
        // "acme", also "my_checklist_acme") and they belong to [user]. The query is closed right
        // after find. Results keep observee order, then observation order.
        val resultsList = mutableListOf<Observation>()

        /** One observation can have multiple notes*/
        boxStore.boxFor(ObserveePerson::class.java)
            .query(
                ObserveePerson_.corpName.equal(corpName)
                    .or(ObserveePerson_.corpName.equal("my_checklist_$corpName"))
                    .and(ObserveePerson_.loggedInUserId.equal(user))
            ).build().use { it.find() }
            .forEach { observee ->
                // Get the observations list from the observee
                val observations = observee.observations.toList()
                // Collects this observee's flagged observations before they are appended to the
                // overall result.
                val observationsWithSyncIssue = mutableListOf<Observation>()
                observations.forEach { observation ->
                    // One observation may have more than one notes
                    val notes = observation.observationNote.toList()
                    // Validate if notes are there
                    if (!notes.isNullOrEmpty()) {
                        // Scanning stops at the first note with a pending or failed attachment
                        // status or save status, so each observation is added at most once. For
                        // notes [other, PENDING_SYNC, SYNC_FAILED], the observation is added on
                        // the second note and the third is never checked.
                        for (note in notes) {
                            if ((note.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING
                                        || note.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED)
                                || (note.noteSaveStatus == NoteSaveStatus.PENDING_SYNC || note.noteSaveStatus == NoteSaveStatus.SYNC_FAILED)
                            ) {
                                observationsWithSyncIssue.add(observation)
                                break
                            }
                        }
                    }
                }

                // An observee with no flagged observation adds nothing.
                resultsList.addAll(observationsWithSyncIssue)
            }
        // Logs the total found across all observees through [ListSizeFormatter].
        Timber.v(
            ListSizeFormatter.format(resultsList.size, "OBSERVATION_TAG found NOTE offline list ")
        )
        resultsList
    }

    /**
     * Load the observations of the [user] in [corpName] whose competency validation sync status
     * is not [CompetencyValidationSyncStatus.NONE]
     */
    override suspend fun loadObservationPageNext(
        user: Long,
        corpName: String,
        dispatcher: CoroutineDispatcher
    ): List<Observation> = withContext(dispatcher) {
        // Uses the same filter as ratingFlowData in observeRatings, but runs it once and returns a
        // list instead of a flow.
        val list = boxStore.boxFor(Observation::class.java)
            .query {
                notEqual(
                    Observation_.competencyValidationSyncStatus,
                    CompetencyValidationSyncStatus.NONE.id
                ).link(Observation_.observeePerson)
                    .apply(
                        (ObserveePerson_.corpName equal corpName) and (ObserveePerson_.loggedInUserId equal user)
                    )
            }.find()

        Timber.v(
            ListSizeFormatter.format(list.size, "OBSERVATION_TAG found competency offline list ")
        )
        list
    }

    override suspend fun submitObservations(
        observees: List<ObserveePerson>,
        corpName: String,
        user: Long,
        dispatcher: CoroutineDispatcher
    ) {
        // Builds a [MergeObserveePersonsAction] for [observees] and invokes it on [dispatcher];
        // the call suspends until the action returns.
        withContext(dispatcher) { MergeObserveePersonsAction(this@ObserveePersonRepository, corpName, user, observees)() }
    }

    /**
     * Observe observations of the [ObserveePerson] whose id is [user]
     */
    override fun observeObservations(user: Long): Flow<List<Observation>> {
        // Filters only through the link by the observee's entity id, with no corp or sync-status
        // condition, so every observation of that observee is emitted.
        return boxStore.boxFor(Observation::class.java)
            .query { link(Observation_.observeePerson).apply(ObserveePerson_.id equal user) }
            .subscribe()
            .toFlow()
    }
}
