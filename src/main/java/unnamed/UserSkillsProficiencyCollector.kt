package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import kotlinx.coroutines.flow.update

class UserSkillsProficiencyCollector(private val viewModel: SkillsDashboardViewModel) {
    /**
     * An error sets isLoading (the dashboard's error flag) to true, and a later success does not clear it.
     */
    suspend fun collect(
        apiResult:
        ApiLoadResult<List<UserSkillsPredictedProficiencyGQL>>
    ) = when (apiResult) {
        is ApiLoadResult.ApiResultError ->
            viewModel.isLoading.update { true }
        is ApiLoadResult.Success -> {
            viewModel.predictedProficienciesState.update {
                apiResult.data
            }
            Timber.v(
                "userSkillsProficiencies: ${viewModel.predictedProficienciesState}"
            )
        }
        // Loading changes no state.
        ApiLoadResult.Loading -> {

        }
    }
}
