/*
 * Uploads each list of pending personal notes for one conversation, raising loadingFlag during the
 * call and lowering it when the repository answers with success or an error.
 */
package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PersonalNoteUploader(
    @JvmField val viewModel: MeetingNoteViewModel,
    @JvmField val conversationId: String,
) : suspend (List<String>) -> Unit {

    override suspend fun invoke(pendingNotes: List<String>) {
        val loadingFlag = viewModel.loadingFlag
        Timber.v("PersonalNote >>>>>>>>>>> fetching")
        Timber.v("PersonalNote >>>>>>>>>>> fetching $pendingNotes")
        if (pendingNotes.isEmpty()) {
            Timber.v("PersonalNote >>>>>>>>>>> nothing to fetch")
            // An empty list returns before loadingFlag is touched.
            return
        }
        loadingFlag.update { true }
        when (val result = viewModel.repository.upsertMeetingPersonalNotes(conversationId, pendingNotes)) {
            is ApiLoadResult.ApiResultError -> {
                loadingFlag.update { false }
                // An error also publishes a string resource id for the UI.
                viewModel.saveStatusState.value = R.string.unknown_error
            }
            // A Loading result leaves loadingFlag true.
            ApiLoadResult.Loading -> {}
            is ApiLoadResult.Success -> {
                loadingFlag.update { false }
            }
        }
    }
}
