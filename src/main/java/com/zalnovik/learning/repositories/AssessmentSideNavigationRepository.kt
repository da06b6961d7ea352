/*
 * Fetches the side navigation data for a registration and maps the response to an
 * AssessmentResponseState: Offline when not connected, Success with the data cast to
 * NavigationBarAttempt, and Failure otherwise.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.services.AssessmentSideNavigationService
import javax.inject.Inject
import unnamed.NetworkUtilWrapper

/**
 * A repository for [LearningAssessmentData.NavigationBarAttempt].
 */
class AssessmentSideNavigationRepository @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val assessmentSideNavigationService: AssessmentSideNavigationService
) : IAssessmentSideNavigationRepository {
    override suspend fun fetchSideNavigation(registrationId: String):
        LearningAssessmentResponseState.AssessmentResponseState {
        return try {
            if (!networkUtilWrapper.isConnected()) LearningAssessmentResponseState.AssessmentResponseState.Offline
            else {
                val response = assessmentSideNavigationService.fetchSideNavigation(registrationId)
                // Success needs both a 2xx status and a non-null data field; a 200 response with
                // no data yields Failure with errorCode 200.
                if (!response.isSuccessful || response.body()?.data == null) {
                    LearningAssessmentResponseState.AssessmentResponseState.Failure(
                        errorCode = response.code()
                    )
                } else {
                    LearningAssessmentResponseState.AssessmentResponseState.Success(
                        data =
                        response.body()
                            ?.data as LearningAssessmentData.NavigationBarAttempt?
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception, including one from the connectivity check inside the try, becomes
            // Failure with code 500.
            LearningAssessmentResponseState.AssessmentResponseState.Failure(
                errorCode = 500
            )
        }
    }
}
