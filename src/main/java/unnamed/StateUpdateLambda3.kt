package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.flow.update

class StateUpdateLambda3(private val viewModel: CheckInsViewModel5) {
    suspend operator fun invoke(state: SkillsEvent) {
        when (state) {

            is SkillsEvent.FollowUpError -> {
                viewModel.isLoading.update { false }
                // A FatalApiException sets no message here; other follow-up errors show the
                // generic unknown error.
                if (state.error !is FatalApiException) {
                    viewModel.errorMessageRes.value = R.string.unknown_error
                }
            }

            SkillsEvent.LoadingProgress -> viewModel.isLoading.update { true }

            is SkillsEvent.SkillsLoadedEvent -> viewModel.isLoading.update { false }
        }
    }
}
