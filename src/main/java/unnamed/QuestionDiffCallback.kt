/*
 * DiffUtil item callback for rows built from a pair of a by-id question response and an assessment
 * question response, where either side may be null.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData

class QuestionDiffCallback :
    DiffUtil.ItemCallback<Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>>() {
    /**
     * Items match when both sides' ids are equal and the flagged state is unchanged, so toggling
     * the flag counts as a different item rather than a changed one. Two null sides compare equal.
     */
    override fun areItemsTheSame(
        oldItem: Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>,
        newItem: Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>
    ): Boolean =
        oldItem.first?.id == newItem.first?.id && oldItem.second?.id == newItem.second?.id &&
            oldItem.second?.isFlagged == newItem.second?.isFlagged

    /**
     * Compares both sides of the pair in full, so any change in either response rebinds the row.
     */
    override fun areContentsTheSame(
        oldItem: Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>,
        newItem: Pair<GetQuestionsByIdResponse?, LearningAssessmentData.GetQuestionResponse?>
    ): Boolean =
        oldItem.first == newItem.first && oldItem.second == newItem.second
}
