/*
 * Maps an API load result onto the view model's isLoading flag: Loading sets it to true, while
 * Success and any error set it to false.
 */
package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.flow.update

class StateUpdateLambda3(private val viewModel: CheckInTopicDetailViewModel) {
    suspend operator fun invoke(state: ApiLoadResult<*>) {
        when (state) {

            is ApiLoadResult.ApiResultError -> {
                viewModel.isLoading.update { false }
                // A FatalApiException stops loading but posts no message here; every other error
                // shows the unknown-error string.
                if (state.exception !is FatalApiException) {
                    viewModel.errorMessageRes.value = R.string.unknown_error
                }
            }

            ApiLoadResult.Loading -> viewModel.isLoading.update { true }

            is ApiLoadResult.Success -> viewModel.isLoading.update { false }
        }
    }
}
