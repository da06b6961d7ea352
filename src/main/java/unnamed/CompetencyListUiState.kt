/*
 * Holds competencies, null until loaded, and a fetch status starting at Success(0).
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency

data class CompetencyListUiState(
    val competencies: List<Competency>? = null,
    val competencyListFetchStatus: ApiLoadResult<Int> = ApiLoadResult.Success(0)
)
