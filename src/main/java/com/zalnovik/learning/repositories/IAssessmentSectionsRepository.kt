/*
 * Declares suspend calls for an assessment's sections: one fetches all of them, the other fetches
 * one section by its id, with its index passed along.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentResponseState

interface IAssessmentSectionsRepository {
    suspend fun fetchAssessmentSections(assessmentId: String): LearningAssessmentResponseState.AssessmentSectionsResponseState

    suspend fun fetchAssessmentSectionById(
        assessmentId: String,
        sectionId: String,
        sectionIndex: Int,
    ): LearningAssessmentResponseState.AssessmentCurrentSectionResponseState
}
