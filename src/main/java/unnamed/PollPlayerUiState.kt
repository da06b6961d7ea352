package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem

/**
 * What the poll player shows: review mode (the card's responses), the poll's questions, the answers picked so far by
 * question id, the page shown and the number of questions.
 */
data class PollPlayerUiState(
    val isInReviewMode: Boolean = false,
    val pollItems: List<PollItem> = emptyList(),
    val pollAnswers: Map<Int?, PollAnswerMemoryItem?> = emptyMap(),
    val selectedCount: Int = 0,
    val totalMandotoryCount: Int = 0,
)
