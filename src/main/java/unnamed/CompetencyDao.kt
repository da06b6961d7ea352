/*
 * Declares the store of observation competencies and their items: saving a user's item memories
 * and syncing items are suspend calls run on the dispatcher the caller passes, while reads return
 * one competency or a stream of its items.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The stored competencies of observations and their items (the observation checklist's competency DAO).
 */
interface CompetencyDao {
    suspend fun saveCompetencyMemories(competencyId: Long, memories: List<CompetencyItemMemory>, user: User, dispatcher: CoroutineDispatcher)

    suspend fun syncCompetencyItems(competencyId: Long, competencyItems: ArrayList<CompetencyItem>, dispatcher: CoroutineDispatcher)

    /**
     * Nullable result: callers must handle a competency id that the store does not hold.
     */
    fun getCompetency(competencyId: Long): Competency?

    fun findCompetencyById(competencyId: Long): FirstCompetencyFlow

    /**
     * Returns a Flow rather than a list, so a collector receives the item list again each time the
     * implementation emits.
     */
    fun observeCompetencyItems(competencyId: Long): Flow<List<CompetencyItem>>
}
