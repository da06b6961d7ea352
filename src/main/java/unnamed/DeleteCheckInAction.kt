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
            // Only a 403 sets isForbidden. Other HTTP codes are caught without effect, and
            // non-HTTP exceptions propagate.
            if (e.code() == 403) {
                viewModel.isForbidden.update { true }
            }
        } finally {
            // uiState becomes newState whether the delete succeeded or failed.
            viewModel.uiState.update { newState }
        }
    }
}
