/*
 * Turns three input LiveData into assessment info and registration states, then uses the latest
 * registration state to start or list attempts. Setting assessmentIdInput refetches info. Setting
 * registrationTrigger reads the current assessment and user ids, then fetches the registration and
 * updates it if needed. startAttempt and fetchAttempts act only on a Success registration value,
 * so registrationState must have been observed and must have emitted first.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IAssessmentAttemptsRepository
import com.zalnovik.learning.repositories.IAssessmentInfoRepository
import com.zalnovik.learning.repositories.IAssessmentRegistrationRepository
import javax.inject.Inject

class AssessmentViewModel @Inject constructor(
    private val infoRepository: IAssessmentInfoRepository,
    private val registrationRepository: IAssessmentRegistrationRepository,
    private val attemptsRepository: IAssessmentAttemptsRepository,
    user: User,
    appAnalytics: AppAnalytics
) : ViewModel() {

    /**
     * Each new value reruns infoState. registrationState reads this value at trigger time but does
     * not observe it.
     */
    val assessmentIdInput = MutableLiveData<String>()
    /**
     * Holds the registration id. Each value set here reruns the registration fetch, so set the
     * other two inputs before this one.
     */
    val registrationTrigger = MutableLiveData<String>()
    /**
     * Read only when registrationTrigger fires, so a later change has no effect until the trigger
     * is set again.
     */
    val userIdInput = MutableLiveData<String>()

    /**
     * switchMap drops the previous source, so only the block for the latest assessment id feeds
     * observers.
     */
    val infoState = assessmentIdInput.switchMap { assessmentId ->
        liveData<LearningAssessmentResponseState.AssessmentInfoResponseState> {
            when {
                // An empty id skips the repository and emits Failure(500).
                assessmentId!!.isNotEmpty() -> {
                    emit(infoRepository.fetchAssessment(assessmentId))
                }
                else -> {
                    val rs = LearningAssessmentResponseState.AssessmentInfoResponseState.Failure(500)
                    emit(rs)
                }
            }
        }
    }

    /**
     * Example: with assessmentIdInput "a", userIdInput "u" and trigger "r", this fetches
     * registration (a, r, u). If any of the three is null or empty, it emits Failure(500) without
     * calling the repository.
     */
    val registrationState = registrationTrigger.switchMap { registrationId ->
        liveData<LearningAssessmentResponseState.AssessmentRegistrationResponseState> {
            val assessmentId = assessmentIdInput.value
            val userId = userIdInput.value

            if (assessmentId.isNullOrEmpty() || userId.isNullOrEmpty() || registrationId.isNullOrEmpty()) {
                val state = LearningAssessmentResponseState.AssessmentRegistrationResponseState.Failure(500)
                emit(state)
                return@liveData
            }

            when (val state = registrationRepository.fetchAssessmentRegistration(assessmentId, registrationId, userId)) {
                is LearningAssessmentResponseState.AssessmentRegistrationResponseState.Success -> {
                    // The update call's result is emitted in place of the fetched Success,
                    // whatever state that result is.
                    val cleanedState =
                        if (state.registration.id.isEmpty()) {
                            // A registration without an id is replaced by an updated one
                            registrationRepository.updateAssessmentRegistration(assessmentId, registrationId, userId)
                        } else {
                            state
                        }
                    emit(cleanedState)
                }
                is LearningAssessmentResponseState.AssessmentRegistrationResponseState.Failure,
                LearningAssessmentResponseState.AssessmentRegistrationResponseState.InProgress,
                LearningAssessmentResponseState.AssessmentRegistrationResponseState.Offline -> {
                    // Non-success states are emitted as they are
                    emit(state)
                }
            }
        }
    }

    /**
     * Starts an attempt of the registration (the intro's Start); as [fetchAttempts], -1 without a registration state
     * and -2 when it is not a Success.
     */
    suspend fun startAttempt(): LearningAssessmentResponseState.AssessmentAttemptsResponseState {
        // registrationState.value stays null until the LiveData has an active observer and has
        // emitted, which gives Failure(-1).
        val registrationState = registrationState.value ?: return LearningAssessmentResponseState.AssessmentAttemptsResponseState.Failure(-1)
        if (registrationState !is LearningAssessmentResponseState.AssessmentRegistrationResponseState.Success) {
            return LearningAssessmentResponseState.AssessmentAttemptsResponseState.Failure(-2)
        }
        return attemptsRepository.startAssessment(registrationState.registration)
    }

    /**
     * Applies the same -1/-2 registration guards as startAttempt, then wraps the response body's
     * data in a Success.
     */
    suspend fun fetchAttempts(): LearningAssessmentResponseState.AssessmentAttemptsResponseState {
        val registrationState = registrationState.value ?: return LearningAssessmentResponseState.AssessmentAttemptsResponseState.Failure(-1)
        if (registrationState !is LearningAssessmentResponseState.AssessmentRegistrationResponseState.Success) {
            return LearningAssessmentResponseState.AssessmentAttemptsResponseState.Failure(-2)
        }
        val regId = registrationState.registration
        val res = attemptsRepository.fetchAttempt(regId)
        // A failed response or a missing body returns the same -2 code as a non-Success
        // registration.
        return if (res.isSuccessful() && res.body() != null) {
            val attempts = res.body()!!
            LearningAssessmentResponseState.AssessmentAttemptsResponseState.Success(attempts.data)
        } else {
            // Fail
            LearningAssessmentResponseState.AssessmentAttemptsResponseState.Failure(-2)
        }
    }
}
