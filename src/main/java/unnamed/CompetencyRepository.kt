/*
 * Repository over ObjectBox for competencies and their items, built on an injected BoxStore whose
 * two boxes are opened lazily on first use. Reads are either a direct get by id or ObjectBox
 * queries whose subscriptions become Kotlin Flows. The two suspend writers switch to the
 * dispatcher passed in. One copies changed user edits onto matching stored items, and the other
 * replaces a competency's whole item set. Both write nothing when the competency id is not stored.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.CompetencyItem_
import com.zalnovik.learning.models.observationChecklist.Competency_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject

/****************************************************************
 * Description:
 * This class acts as the repository.
 ****************************************************************/
class CompetencyRepository @Inject constructor(val boxStore: BoxStore) : CompetencyDao {

    private val box: Box<Competency> by lazy {
        boxStore.boxFor(Competency::class.java)
    }

    private val competencyItemBox: Box<CompetencyItem> by lazy {
        boxStore.boxFor(CompetencyItem::class.java)
    }

    override fun getCompetency(id: Long): Competency? {
        return box.get(id)
    }

    /**
     * Queries by id instead of calling get, so that later changes can be observed through the
     * subscription's Flow.
     */
    override fun findCompetencyById(id: Long): FirstCompetencyFlow =
        FirstCompetencyFlow(testObserveFirstCompetency(id).subscribe().toFlow())

    /**
     * Emits the items linked to the competency with this id, and ObjectBox runs the query again
     * when the stored data changes.
     */
    override fun observeCompetencyItems(id: Long): Flow<List<CompetencyItem>> =
        testObserveCompetencyItems(id).subscribe().toFlow()

    override suspend fun saveCompetencyMemories(
        competencyId: Long,
        competencyItemMemory: List<CompetencyItemMemory>,
        user: User,
        dispatcherIO: CoroutineDispatcher
    ) {
        withContext(dispatcherIO) {
            // A missing competency ends the block without writing anything.
            val competency = box.get(competencyId) ?: return@withContext
            val competencyItems = competency.competencyItems

            // zip pairs memories and items by position and stops at the shorter list, so with 3
            // memories and 2 items the third memory is ignored. A pair whose ids differ is
            // skipped, so both lists must be in the same order.
            competencyItemMemory.zip(competencyItems).forEach { (memory, competencyItem) ->
                if (memory.changed && memory.competencyItemId == competencyItem.competencyItemId) {
                    Timber.v("OBSERVATION_TAG Updating Competency Item id -  ${competencyItem.competencyItemId}")
                    // Each matching item is put on its own and flagged as changed offline, with
                    // values copied from the memory and from the current user.
                    competencyItemBox.put(competencyItem.apply {
                        isChangedInOffline = true
                        validated = memory.validated
                        ratingValue = memory.ratingValue
                        // An observation method id of -1 or 0 falls back to
                        // defaultValidationMethodId; for example, 0 gives the default while 3
                        // stays 3.
                        observationTypeId = if (memory.observationMethodId == -1 || memory.observationMethodId == 0) {
                            defaultValidationMethodId
                        } else {
                            memory.observationMethodId
                        }
                        observationDate = DateUtils.parseDateOrNow(memory.observationDateFormatted, user.dateFormat)
                        // The validator name is the first and last name joined by one space.
                        validatorName = user.firstName + " " + user.lastName
                    })
                }
            }
        }
    }

    override suspend fun syncCompetencyItems(
        competencyId: Long,
        competencyItems: ArrayList<CompetencyItem>,
        dispatcherIO: CoroutineDispatcher
    ) {
        withContext(dispatcherIO) {
            box.saveCompetencyItemsAction(competencyId, competencyItems)
        }
    }

    /**
     * Replaces the stored items of the competency with this local id by the ones the LMS sent (nothing when the
     * competency is not stored).
     */
    private fun Box<Competency>.saveCompetencyItemsAction(competencyId: Long, competencyItems: List<CompetencyItem>) {
        val competency = get(competencyId) ?: return
        // Old items are removed before the new ones are written. Each new item gets its competency
        // target set first, so the link is stored with it.
        competencyItemBox.remove(competency.competencyItems)
        competencyItems.forEach { it.competency.target = competency }
        competencyItemBox.put(competencyItems)
    }

    /**
     * Follows each item's competency link and keeps the items whose competency has this id.
     */
    private fun testObserveCompetencyItems(id: Long) = boxStore.boxFor<CompetencyItem>().query {
        link(CompetencyItem_.competency).apply(Competency_.id equal id)
    }

    private fun testObserveFirstCompetency(id: Long) = box.query { equal(Competency_.id, id) }
}
