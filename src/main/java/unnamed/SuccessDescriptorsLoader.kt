/*
 * Fetches one goal's success descriptors from the view model's repository on the caller's context.
 * It posts either a success or an error state, and each post switches to the main dispatcher.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuccessDescriptorsLoader(
    private val viewModel: AttachmentViewModel,
    private val goalId: String
) {
    suspend fun load() {
        try {
            val success = viewModel.goalRepository.getSuccessDescriptors(goalId)
            withContext(Dispatchers.Main) {
                PostSuccessDescriptorsTask(viewModel, success).run()
            }
        } catch (e: Exception) {
            Timber.d("GoalDetailsViewModel::getSuccessDescriptors::$e")
            withContext(Dispatchers.Main) {
                PostEmptyResultTask(viewModel).run()
            }
        }
    }
}
