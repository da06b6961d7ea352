/*
 * Declares a suspend fetch of the side navigation for one assessment registration.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentResponseState

interface IAssessmentSideNavigationRepository {
    suspend fun fetchSideNavigation(registrationId: String): LearningAssessmentResponseState.AssessmentResponseState
}
