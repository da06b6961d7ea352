package unnamed

import com.zalnovik.learning.R
import kotlinx.coroutines.flow.update

class PersonalNoteUploader(
    @JvmField val viewModel: MeetingNoteViewModel,
    @JvmField val conversationId: String,
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(pendingNotes: List<*>) {
        val loadingFlag = viewModel.loadingFlag
        val forest = Logger.Forest
        forest.verbose("PersonalNote >>>>>>>>>>> fetching")
        forest.verbose("PersonalNote >>>>>>>>>>> fetching $pendingNotes")
        // An empty list returns before the loading flag is touched.
        if (pendingNotes.isEmpty()) {
            forest.verbose("PersonalNote >>>>>>>>>>> nothing to fetch")
            return
        }
        loadingFlag.update { true }
        when (val result = viewModel.repository.upsertMeetingPersonalNotes(conversationId, pendingNotes)) {
            is NetworkResult.FollowUpError -> {
                loadingFlag.update { false }
                // On failure, clear loading and show the generic error string.
                viewModel.saveStatusState.value = R.string.unknown_error
            }
            // Progress leaves the loading flag set to true.
            NetworkResult.LoadingProgress -> {}
            is NetworkResult.SkillsLoadedEvent -> {
                loadingFlag.update { false }
            }
        }
    }
}
