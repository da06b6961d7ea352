/*
 * Holds a poll player's state: review mode, the polls, selected answers keyed by Int, the current
 * index and the total count.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem

data class LxpPollPlayerUiState(
    val isInReviewMode: Boolean = false,
    val pollList : List<PollItem> = emptyList(),
    val selectedAnswerOptionMap: HashMap<Int, PollAnswerMemoryItem> = HashMap(),
    val currentPollIndex: Int = 0,
    val totalPollCount: Int = 0
)
