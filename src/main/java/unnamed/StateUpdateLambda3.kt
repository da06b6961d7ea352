package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.flow.update

class StateUpdateLambda3(private val viewModel: CheckInsViewModel5) {
    suspend operator fun invoke(state: ApiResult3<*>) {
        when (state) {

            is ApiResult3.ApiResultError -> {
                viewModel.isLoading.update { false }
                // A FatalApiException sets no message here; other follow-up errors show the
                // generic unknown error.
                if (state.exception !is FatalApiException) {
                    viewModel.errorMessageRes.value = R.string.unknown_error
                }
            }

            ApiResult3.Loading -> viewModel.isLoading.update { true }

            is ApiResult3.Success -> viewModel.isLoading.update { false }
        }
    }
}
