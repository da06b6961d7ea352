package com.zalnovik.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A question of an assessment as the service gives it by id: its text, type and answer choices (a choice's
 * correctness only comes with a submitted attempt's review). Written from its callers (AssessmentQuestionsViewModel,
 * the section screen).
 */
@Parcelize
data class GetQuestionsByIdResponse(
    val id: String = "",
    val title: String? = null,
    val questionType: LearningAssessmentData.QuestionType? = null,
    val choices: List<AnswerChoice>? = null
) : Parcelable {

    /** An answer choice of a question. */
    @Parcelize
    data class AnswerChoice(
        val id: String = "",
        val title: String? = null,
        val isCorrect: Boolean = false
    ) : Parcelable
}
