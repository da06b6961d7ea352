/*
 * Gets the user's registration for an assessment and, when none exists yet, creates one, turning
 * each outcome into an AssessmentRegistrationResponseState. Both methods check connectivity first
 * and return Offline without calling the service when the device is not connected.
 * fetchAssessmentRegistration falls through to updateAssessmentRegistration when the read succeeds
 * but returns no entries, so one fetch call can make a read and then a write, each with its own
 * connectivity check. Any thrown exception becomes Failure with code 500.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.AssessmentRegistrationService
import com.zalnovik.learning.services.TranscriptService
import javax.inject.Inject
import unnamed.NetworkUtilWrapper

/**
 * A repository for [LearningAssessmentData.LearningAssessmentRegistration].
 */
class AssessmentRegistrationRepository @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val transcriptService: TranscriptService,
    private val assessmentRegistrationService: AssessmentRegistrationService,
    private val user: User
) : IAssessmentRegistrationRepository {
    override suspend fun fetchAssessmentRegistration(
        assessmentId: String,
        loId: String,
        transcriptId: String
    ):
        LearningAssessmentResponseState.AssessmentRegistrationResponseState {
        return try {
            if (!networkUtilWrapper.isConnected())
                LearningAssessmentResponseState.AssessmentRegistrationResponseState.Offline
            else {
                val registrationResponse =
                    assessmentRegistrationService.fetchAssessmentRegistration(assessmentId, transcriptId)
                // A non-2xx read stops here and reports its own status code, with no attempt to
                // create a registration, so only a successful but empty or missing result leads to
                // creation.
                if (!registrationResponse.isSuccessful)
                    LearningAssessmentResponseState.AssessmentRegistrationResponseState.Failure(
                        errorCode = registrationResponse.code()
                    )
                else {
                    val registration =
                        registrationResponse.body()?.data
                    // Only the first entry is used: a list of three registrations yields Success
                    // with registration[0], and the other two are ignored.
                    if (registration != null && registration.isNotEmpty())
                        LearningAssessmentResponseState.AssessmentRegistrationResponseState.Success(
                            registration = registration[0]
                        )
                    else {
                        // No existing registration found: create one
                        updateAssessmentRegistration(assessmentId, loId, transcriptId)
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception thrown here is reported with code 500, whatever its cause.
            LearningAssessmentResponseState.AssessmentRegistrationResponseState.Failure(
                errorCode = 500
            )
        }
    }

    override suspend fun updateAssessmentRegistration(
        assessmentId: String,
        loId: String,
        transcriptId: String
    ):
        LearningAssessmentResponseState.AssessmentRegistrationResponseState {
        return try {
            if (!networkUtilWrapper.isConnected())
                LearningAssessmentResponseState.AssessmentRegistrationResponseState.Offline
            else {
                // The registration is created for the injected user, whose id goes into the
                // payload together with the assessment and transcript ids.
                val registration =
                    LearningAssessmentData.RegistrationPayload(
                        assessmentId,
                        user.id,
                        transcriptId
                    )
                val updateResponse = assessmentRegistrationService.updateAssessmentRegistration(
                    registration = registration
                )
                // A successful response whose data is null is still treated as failure and reports
                // its status code, for example Failure(200).
                if (updateResponse.isSuccessful && updateResponse.body()?.data != null) {
                    LearningAssessmentResponseState.AssessmentRegistrationResponseState.Success(
                        registration = updateResponse.body()?.data!!
                    )
                } else
                    LearningAssessmentResponseState.AssessmentRegistrationResponseState.Failure(
                        errorCode = updateResponse.code()
                    )
            }
        } catch (exception: Exception) {
            LearningAssessmentResponseState.AssessmentRegistrationResponseState.Failure(
                errorCode = 500
            )
        }
    }
}
