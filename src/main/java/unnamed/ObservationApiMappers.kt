package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyAction
import com.zalnovik.learning.models.observationChecklist.CompetencyListApiModel
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryApiModel
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails

/**
 * The competencies of an observation as the LMS sends them (ObservationChecklistRepository.refreshCompetencyList):
 * one stored Competency per item of the first data entry, its actions by their names (unknown names left out);
 * null when the answer holds no data.
 */
object CompetencyItemMapper {
    fun toCompetencies(response: CompetencyListApiModel): List<Competency>? =
        response.data.getOrNull(0)?.items?.map { item ->
            item.competencyApiModel.let {
                Competency(
                    completedCompetencyItems = it.completedCompetencyItems,
                    competencyId = it.id,
                    percentComplete = it.percentComplete,
                    title = it.title,
                    totalCompetencyItems = it.totalCompetencyItems,
                    competencyActions = item.actions.mapNotNull { name -> CompetencyAction.values().firstOrNull { a -> a.value == name } }
                )
            }
        }
}

/** The sign and approval history entries of an observation (its fields, in the order sent). */
fun extractObservationFields(apiModel: ObservationHistoryApiModel): List<ObservationHistoryItemDetails> =
    apiModel.data.flatMap { history -> history.items.map { it.fields } }
