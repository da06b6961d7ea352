/*
 * Immutable poll answer: the selected option, whether it was attempted, the vote count and the
 * chosen answers.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollOptionItem

data class PollAnswerMemoryItem(
    val selectedPollOption: PollOptionItem?,
    val isAttempted: Boolean,
    val pollVoteCounts: Int,
    val answerList: Set<Int>
)
