/*
 * Deletes every observee person stored for one corpName and loggedInUserId, together with their
 * observations, competencies and competency items. Children are removed before their parents,
 * innermost first, and the person rows themselves go last, by id.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

suspend fun deleteObserveePersonsCoroutine(
    store: ObserveePersonRepository,
    corpName: String,
    loggedInUserId: Long
) {

    val competencyBox = store.boxStore.boxFor(Competency::class.java)
    val observationBox = store.boxStore.boxFor(Observation::class.java)
    val competencyItemBox = store.boxStore.boxFor(CompetencyItem::class.java)
    store.boxStore.boxFor(ObservationNote::class.java)

    // The same built query is run twice: once to load the persons for the cascade, then again to
    // read their ids.
    val query = store.observeePersonBox.query(ObserveePerson_.corpName.equal(corpName))
        .and()
        .equal(ObserveePerson_.loggedInUserId, loggedInUserId)
        .build()

    val observeePersons = query.find()

    for (person in observeePersons) {
        for (observation in person.observations) {
            for (competency in observation.competencies) {
                // Competency items are removed per competency, before the competencies that hold
                // them.
                competencyItemBox.remove(competency.competencyItems)
            }
            competencyBox.remove(observation.competencies)
        }
        observationBox.remove(person.observations)
    }

    val ids = query.property(ObserveePerson_.id).findLongs()
    store.observeePersonBox.removeByIds(ids.toList())
}
