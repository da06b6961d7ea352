package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.Observation
import io.objectbox.Box

/**
 * Merges new [Competency] entries into an existing [Observation]. Old competency items
 * are moved over to the matching new competencies, then everything is persisted.
 */
class ObservationCompetencyMerge(
    private val repository: ObservationRepositoryImpl,
    private val observationId: Long,
    private val newCompetencies: ArrayList<Competency>
) {
    fun merge() {
        // The observation must already exist in the box; the !! throws if no row has this ID.
        val observation = repository.getObservationBox().get(observationId)!!
        val oldCompetencies = observation.competencies

        if (!oldCompetencies.isEmpty()) {
            Timber.v(ListSizeFormatter.format(oldCompetencies.size, " Old competencies size is "))

            // Item lists are read before the relation is cleared below. Pairing is by position,
            // and zip stops at the shorter list, so extra competencies on either side get no old
            // items.
            val oldItemLists = oldCompetencies.map { it.competencyItems }

            // pair up new competencies with their old item lists
            for (pair in newCompetencies.zip(oldItemLists)) {
                val newComp = pair.first
                val oldItems = pair.second

                val firstOld = oldItems.firstOrNull()
                // Only the first old item is checked. Pairs whose IDs differ leave their old items
                // unattached.
                val isSame = firstOld?.competency?.getTarget()?.competencyId == newComp.competencyId

                if (isSame) {
                    // Reattach old item rows to the new competency
                    newComp.competencyItems.addAll(oldItems)
                    Timber.v("For " + newComp.title + " Old competency item list size is " + oldItems.size)
                    for (item in oldItems) item.competency.setTarget(newComp)
                    Timber.v("For---updated same---")
                } else {
                    Timber.v("ERRORRRRRRRRR---updated DIFFERENT---!!!!!!!!!")
                }
            }
        }

        // Attach new competencies to the observation
        for (comp in newCompetencies) comp.observation.setTarget(observation)

        // This is the same relation as observation.competencies. With remove-from-target-box
        // set, clearing it removes the old competency rows when the observation is saved.
        val competenciesList = oldCompetencies
        competenciesList.setRemoveFromTargetBox(true)
        competenciesList.clear()
        observation.competencies.addAll(newCompetencies)
        (repository.competencyLazy.value as Box<Competency>).put(newCompetencies)
        repository.saveObservation(observation)
        Timber.v("Done with comp insert")
    }
}
