/*
 * Writes persons to the ObjectBox box, reusing stored ids for entries whose key matches a row with
 * the same corpName and loggedInUserId.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_

/** Merge new observees with existing ones in ObjectBox by preserving local IDs */
class MergeObserveePersonsAction(
    private val store: ObserveePersonRepository,
    private val corpName: String,
    private val loggedInUserId: Long,
    private val persons: List<ObserveePerson>,
) {
    suspend operator fun invoke() {
        val box = store.observeePersonBox
        val existing: List<ObserveePerson> = box
            .query(ObserveePerson_.corpName.equal(corpName))
            .and()
            .equal(ObserveePerson_.loggedInUserId, loggedInUserId)
            .build()
            .use { it.find() }


        // With no stored rows, the incoming persons are put with their ids unchanged.
        if (existing.isEmpty()) {
            box.put(persons)
            return
        }

        val existingMap = existing.associateBy { it.key }

        persons.forEach { incoming ->
            val old = existingMap[incoming.key]
            // Unmatched persons get id 0, which ObjectBox treats as a new insert; stored rows with
            // no incoming match are left as they are.
            incoming.id = old?.id ?: 0L
        }

        box.put(persons)
    }
}
