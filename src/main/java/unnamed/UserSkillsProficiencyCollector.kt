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
        ApiResult3<List<UserSkillsPredictedProficiencyGQL>>
    ) = when (apiResult) {
        is ApiResult3.ApiResultError ->
            viewModel.isLoading.update { true }
        is ApiResult3.Success -> {
            viewModel.predictedProficienciesState.update {
                apiResult.data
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
