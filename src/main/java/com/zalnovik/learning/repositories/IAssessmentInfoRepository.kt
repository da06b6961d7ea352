/*
 * Declares a suspend lookup of an assessment's info by its id.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentResponseState

interface IAssessmentInfoRepository {
    suspend fun fetchAssessment(assessmentId: String): LearningAssessmentResponseState.AssessmentInfoResponseState
}
