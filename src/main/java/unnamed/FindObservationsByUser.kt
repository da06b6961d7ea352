/*
 * Returns the observations whose linked person belongs to this user and portal. It filters through
 * the observation-to-person relation instead of loading persons first.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.Observation_
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_

class FindObservationsByUser(
    private val userId: Long,
    private val repository: ObservationRepositoryImpl,
    private val portal: String
) {
    suspend operator fun invoke(): List<Observation> {
        val box = this@FindObservationsByUser.repository.getObservationBox()
        val builder = box.query()
        val observeePersonBuilder = builder.link(Observation_.observeePerson)
        val corpName = ObserveePerson_.corpName
        // The condition applies to the linked person, not the observation. loggedInUserId must
        // equal userId, and corpName must be the portal or "my_checklist_" plus the portal, the
        // same match CollectObservationNotes uses.
        observeePersonBuilder.apply(
            ObserveePerson_.loggedInUserId.equal(this@FindObservationsByUser.userId)
                .and(corpName.equal(this@FindObservationsByUser.portal).or(corpName.equal("my_checklist_" + this@FindObservationsByUser.portal)))
        )
        return builder.build().use { it.find() }
    }
}
