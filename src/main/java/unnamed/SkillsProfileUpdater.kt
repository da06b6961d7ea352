package unnamed

import com.zalnovik.learning.models.skills.UserSkillsProfileGQL
import kotlinx.coroutines.flow.update

class SkillsProfileUpdater(val viewModel: SkillsDashboardViewModel) :
    suspend (ApiResult3<UserSkillsProfileGQL>) -> Unit {

    /**
     * Only errors touch isLoading and only Success replaces the profile, so the last profile stays
     * visible after an error.
     */
    override suspend fun invoke(event: ApiResult3<UserSkillsProfileGQL>) {
        when (event) {
            is ApiResult3.ApiResultError -> viewModel.isLoading.update { true }
            ApiResult3.Loading -> {
                // nothing to do while loading
            }
            is ApiResult3.Success -> viewModel.userSkillsProfileState.update { event.data }
        }
    }
}
