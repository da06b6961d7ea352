/*
 * Loads the items of one competency for an observation from the view model's checklist repository.
 * Every emitted load result is mirrored into itemsFlow and logged by state. collect suspends until
 * that flow completes or fails.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

class CompetencyItemsCollector(
    private val competency: Competency,
    private val observationDetailsViewModel: ObservationDetailsViewModel,
    private val observationId: Int,
    private val itemsFlow: MutableStateFlow<ApiLoadResult<List<CompetencyItem>?>>
) {
    suspend fun collect() {
        val competencyId = competency.competencyId
        val id = competency.id
        // The catch only logs, so an upstream error ends the flow quietly, collect returns
        // normally and itemsFlow keeps its last value.
        val flow = observationDetailsViewModel.observationChecklistRepository.observeRefreshCompetencyItemList(
            observationId = observationId,
            competencyId = competencyId,
            competencyLocalId = id
        ).catch { error ->
            Timber.v("error in fetching competencyItemListFlow competencyId- $competencyId list = ${error.message}")
        }
        // The value is written before the when, so observers see Loading, error and success states
        // alike, and the logging below never changes it.
        flow.collect { result ->
            itemsFlow.value = result

            when (result) {
                is ApiLoadResult.ApiResultError -> {
                    Timber.v("error in fetching competencyItemListFlow competencyId- $competencyId list")
                }
                is ApiLoadResult.Success -> {
                    Timber.v("success in fetching competencyItemListFlow competencyId- $competencyId list")
                    val data = result.data
                    // A Success with null data logs a size of -1, which keeps it distinct from an
                    // empty list (size 0).
                    val size = data?.size ?: -1
                    Timber.v("success in fetching competencyItemListFlow competencyId- $competencyId list + available size is $size")
                }
                ApiLoadResult.Loading -> {
                    Timber.v("loading in fetching competencyItemListFlow competencyId- $competencyId list")
                }
            }
        }
    }
}
