package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.services.AssessmentInfoService
import javax.inject.Inject
import unnamed.NetworkUtilWrapper

/**
 * An online assessment's description, as its sibling repositories answer: Offline without a network, Failure with the
 * HTTP code (500 for an exception) when there is no assessment in the answer.
 */
class AssessmentInfoRepository @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val assessmentInfoService: AssessmentInfoService
) : IAssessmentInfoRepository {

    override suspend fun fetchAssessment(assessmentId: String): LearningAssessmentResponseState.AssessmentInfoResponseState {
        return try {
            if (!networkUtilWrapper.isConnected()) LearningAssessmentResponseState.AssessmentInfoResponseState.Offline
            else {
                val response = assessmentInfoService.fetchAssessment(assessmentId)
                val assessment = response.body()?.data
                if (response.isSuccessful && assessment != null)
                    LearningAssessmentResponseState.AssessmentInfoResponseState.Success(assessment)
                else LearningAssessmentResponseState.AssessmentInfoResponseState.Failure(response.code())
            }
        } catch (exception: Exception) {
            LearningAssessmentResponseState.AssessmentInfoResponseState.Failure(500)
        }
    }
}
