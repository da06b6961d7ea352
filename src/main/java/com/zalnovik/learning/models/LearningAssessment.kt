package com.zalnovik.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An online assessment (a training of the assessment type) as the assessment service describes it: its title and
 * instructions for the intro, whether its questions show one per page, and the score that passes it. Written from its
 * callers (the intro's info observer, AssessmentQuestionsViewModel, the result screen); handed between the assessment's
 * screens as a navigation argument.
 */
@Parcelize
data class LearningAssessment(
    val id: String = "",
    val title: String? = null,
    val instructions: String? = null,
    val showOneQuestionPerPage: Boolean = false,
    val passingScore: Int? = null
) : Parcelable
