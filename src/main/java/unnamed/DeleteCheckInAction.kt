package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

internal class DeleteCheckInAction(
    private val viewModel: CheckInsViewModel,
    private val checkInId: String,
    private val newState: CheckInsUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.checkInsRepository.deleteCheckIn(checkInId)
        } catch (e: HttpException) {
            // Only a 403 sets isForbidden. Other HTTP codes are rethrown, and
            // non-HTTP exceptions propagate.
            if (e.code() == 403) {
                viewModel.isForbidden.update { true }
            } else {
                throw e
            }
        }
        // uiState becomes newState when the delete succeeded or was forbidden.
        viewModel.uiState.update { newState }
    }
}
