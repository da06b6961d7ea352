/*
 * Implements a suspend function type over CoroutineScope, so it can be launched as a block. For
 * each skill emitted by the view model, it fetches that skill's ratings and maps each loading,
 * success or error result into formState, carrying over the current filterOption.
 */
package unnamed

import com.zalnovik.learning.models.ratings.type.RatingsToInclude
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class SelectedSkillLoader(
    private val viewModel: SkillDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; both entry points run the same collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        // collectLatest cancels an in-flight ratings collection when a new skill arrives, so only
        // the latest selection keeps updating formState.
        viewModel.skillState.collectLatest {

            val userId = viewModel.user.id.toInt()
            val selectedSkill = viewModel.skillState.value

            // With no selected skill, the list holds one empty string rather than being empty.
            val selectedSkillIds: List<String> = listOf(selectedSkill?.id?:"")
            viewModel.repository.fetchRatingsForSkill(
                userId,
                true,
                selectedSkillIds,
                "",
                RatingsToInclude.ALL
            ).collectLatest { result ->
                when (result) {
                    is ApiLoadResult.Success -> {
                        viewModel.formState.update {
                            RatingsUiState(false, false, null, result.data, it.filterOption)
                        }
                    }

                    is ApiLoadResult.ApiResultError -> {
                        viewModel.formState.update {
                            RatingsUiState(false, true, result.errorResponse?.error?.message, null, it.filterOption)
                        }
                    }

                    ApiLoadResult.Loading -> {
                        viewModel.formState.update {
                            // Loading leaves the remaining fields at their constructor defaults.
                            RatingsUiState(true, false, filterOption = it.filterOption)
                        }
                    }

                }
            }
        }
    }
}
