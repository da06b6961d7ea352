package unnamed

import com.zalnovik.learning.models.skills.UserSkillsProfileGQL
import kotlinx.coroutines.flow.update

class SkillsProfileUpdater(val viewModel: SkillsDashboardViewModel) :
    suspend (ApiResult<UserSkillsProfileGQL>) -> Unit {

    /**
     * Only errors touch isLoading and only Success replaces the profile, so the last profile stays
     * visible after an error.
     */
    override suspend fun invoke(event: ApiResult<UserSkillsProfileGQL>) {
        when (event) {
            is ApiResult.ApiResultError -> viewModel.isLoading.update { true }
            ApiResult.Loading -> {
                // nothing to do while loading
            }
            is ApiResult.Success -> viewModel.userSkillsProfileState.update { event.data }
        }
    }
}
