/*
 * Deletes every observee person stored for one corporation name and logged-in user, along with the
 * observations, competencies, competency items and observation notes reachable from them. It walks
 * each person's graph from the leaves up. Competency items go before their competencies, and
 * competencies and notes go before their observations. The persons themselves are removed last, by
 * id, through the same query.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

class DeleteObserveePersonsAction(
    val store: ObservationChecklistDao,
    val corpName: String,
    val loggedInUserId: Long
) {

    suspend operator fun invoke() {
        val competencyBox = store.boxStore.boxFor(Competency::class.java)
        val observationBox = store.boxStore.boxFor(Observation::class.java)
        val competencyItemBox = store.boxStore.boxFor(CompetencyItem::class.java)
        val observationNoteBox = store.boxStore.boxFor(ObservationNote::class.java)
        val query = store.observeePersonBox
            .query(ObserveePerson_.corpName.equal(corpName))
            .and()
            .equal(ObserveePerson_.loggedInUserId, loggedInUserId)
            .build()

        query.find().forEach {
            it.observations.forEach {
                it.competencies.forEach {
                    competencyItemBox.remove(it.competencyItems)
                }
                competencyBox.remove(it.competencies)
                observationNoteBox.remove(it.observationNote)
            }
            observationBox.remove(it.observations)
        }
        // The query is run again for ids only, so the person rows are removed after everything
        // they point to.
        store.observeePersonBox.removeByIds(query.property(ObserveePerson_.id).findLongs().toList())
    }

}
