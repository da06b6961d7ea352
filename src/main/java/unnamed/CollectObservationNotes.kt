/*
 * Gathers the notes of every observation held by the persons that match this user and portal, then
 * passes them to the repository in one insertNotes call. One query selects the persons. Two flat
 * loops then collect their observations and those observations' notes, so notes arrive in person
 * order, then observation order.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_

import io.objectbox.Box

class CollectObservationNotes(
    private val userId: Long,
    private val repository: ObservationRepositoryImpl,
    private val portal: String
) {
    suspend operator fun invoke() {
        val box = this@CollectObservationNotes.repository.userLazy.value as Box<ObserveePerson>
        val corpName = ObserveePerson_.corpName
        // A person matches when loggedInUserId equals userId and corpName is either the portal or
        // the portal with the "my_checklist_" prefix. For portal "p1", both "p1" and
        // "my_checklist_p1" qualify. use closes the query once find returns.
        val persons = box.query(
            corpName.equal(this@CollectObservationNotes.portal).or(corpName.equal("my_checklist_" + this@CollectObservationNotes.portal))
        ).and().equal(ObserveePerson_.loggedInUserId, this@CollectObservationNotes.userId).build().use { it.find() }
        val allObservations = ArrayList<Observation>()
        val personIterator = persons.iterator()
        while (personIterator.hasNext()) {
            val next = personIterator.next()
            allObservations.addAll(next.observations.toList())
        }
        val allNotes = ArrayList<ObservationNote>()
        val observationIterator = allObservations.iterator()
        while (observationIterator.hasNext()) {
            val next2 = observationIterator.next()
            allNotes.addAll(next2.observationNote.toList())
        }
        this.repository.insertNotes(allNotes)
    }
}
