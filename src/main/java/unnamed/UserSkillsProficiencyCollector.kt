package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.Competency
import kotlinx.coroutines.flow.update

class UserSkillsProficiencyCollector(private val viewModel: SkillsDashboardViewModel) {
    /**
     * An error sets errorState to true, and a later success does not clear it.
     */
    suspend fun collect(
        apiResult:
        ApiResult3<List<Competency>>
    ) = when (apiResult) {
        is ApiResult3.ApiResultError ->
            viewModel.errorState.update { true }
        is ApiResult3.Success -> {
            viewModel.predictedProficienciesState.update {
                apiResult.value
            }
            Timber.v(
                "userSkillsProficiencies: ${viewModel.predictedProficienciesState}"
            )
        }
        // Loading changes no state.
        ApiResult3.Loading -> {

        }
    }
}
