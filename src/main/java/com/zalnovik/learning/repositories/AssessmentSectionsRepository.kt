/*
 * Loads an assessment's sections, either all together or one section by id, and wraps each result
 * in a response state for its caller. Both methods return Offline without calling the service when
 * the device is not connected. A response counts as success only when it is 2xx and its data field
 * is present.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.services.AssessmentSectionsService
import javax.inject.Inject
import unnamed.NetworkUtilWrapper

/**
 * A repository for [LearningAssessmentData.GetSectionResponse].
 */
class AssessmentSectionsRepository @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val assessmentSectionsService: AssessmentSectionsService
) : IAssessmentSectionsRepository {

    override suspend fun fetchAssessmentSections(assessmentId: String):
        LearningAssessmentResponseState.AssessmentSectionsResponseState {
        // Connectivity is checked outside the try, so only the service call and the response
        // handling are covered by the catch.
        return if (!networkUtilWrapper.isConnected()) LearningAssessmentResponseState.AssessmentSectionsResponseState.Offline
        else try {
            val response = assessmentSectionsService.fetchAssessmentSections(assessmentId)
            if (response.isSuccessful && response.body()?.data != null) {
                val sections = response.body()?.data!!
                LearningAssessmentResponseState.AssessmentSectionsResponseState.Success(sections)
            } else LearningAssessmentResponseState.AssessmentSectionsResponseState.Failure(
                response.code()
            )
        } catch (exception: Exception) {
            // Exceptions are reported as code 500 whatever their cause.
            LearningAssessmentResponseState.AssessmentSectionsResponseState.Failure(500)
        }
    }

    /**
     * sectionIndex is not sent to the service; it is only copied unchanged into the index of
     * NextSection.
     */
    override suspend fun fetchAssessmentSectionById(
        assessmentId: String,
        sectionId: String,
        sectionIndex: Int
    ): LearningAssessmentResponseState.AssessmentCurrentSectionResponseState {
        if (!networkUtilWrapper.isConnected()) return LearningAssessmentResponseState.AssessmentCurrentSectionResponseState.Offline
        return try {
            val response =
                assessmentSectionsService.fetchAssessmentSectionById(assessmentId, sectionId)
            // Unlike fetchAssessmentSections, a failed response, missing data and a thrown
            // exception all collapse to Empty, which carries no status code.
            if (response.isSuccessful && response.body()?.data != null) {
                val nextSection = response.body()?.data!!
                LearningAssessmentResponseState.AssessmentCurrentSectionResponseState.NextSection(
                    section = nextSection,
                    index = sectionIndex
                )
            } else LearningAssessmentResponseState.AssessmentCurrentSectionResponseState.Empty
        } catch (exception: Exception) {
            LearningAssessmentResponseState.AssessmentCurrentSectionResponseState.Empty
        }
    }
}
