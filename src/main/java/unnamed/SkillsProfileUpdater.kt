/*
 * Routes profile load results into the dashboard view model. An error sets isLoading to true, a
 * success publishes its data to userSkillsProfileState, and Loading changes nothing.
 */
package unnamed

import com.zalnovik.learning.models.skills.UserSkillsProfileGQL
import kotlinx.coroutines.flow.update

class SkillsProfileUpdater(val viewModel: SkillsDashboardViewModel) :
    suspend (ApiLoadResult<UserSkillsProfileGQL>) -> Unit {

    override suspend fun invoke(event: ApiLoadResult<UserSkillsProfileGQL>) {
        when (event) {
            is ApiLoadResult.ApiResultError -> viewModel.isLoading.update { true }
            ApiLoadResult.Loading -> {
                // nothing to do while loading
            }
            is ApiLoadResult.Success -> viewModel.userSkillsProfileState.update { event.data }
        }
    }
}
