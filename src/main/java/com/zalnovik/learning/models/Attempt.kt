package com.zalnovik.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One attempt of an assessment registration: its sections with their questions, the page the learner was on, its
 * status and, once submitted, its score. Written from its callers (AssessmentQuestionsViewModel, the attempts
 * repository, the result screen).
 */
@Parcelize
data class Attempt(
    val id: String = "",
    val pageIndex: Int = 0,
    val status: LearningAssessmentData.LastAttemptStatus = LearningAssessmentData.LastAttemptStatus.NotStarted,
    val score: Int? = null,
    val sections: List<AttemptSection> = emptyList()
) : Parcelable

/** A section of an attempt: its id and title and its questions, in order. */
@Parcelize
data class AttemptSection(
    val id: String = "",
    val title: String? = null,
    val questions: List<GetQuestionsByIdResponse> = emptyList()
) : Parcelable
