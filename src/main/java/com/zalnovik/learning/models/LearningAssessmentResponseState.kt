/*
 * Defines sealed result types for assessment requests, all nested in one outer class that holds no
 * state and only groups them. Seven of the eight families share four shapes: a Success with a
 * payload, a Failure with an integer error code, and the singletons Offline and InProgress.
 * Because each family is sealed, a `when` over one of them can be exhaustive without an else
 * branch. The current-section family is the exception, with NextSection, End, Empty and Offline
 * instead of a success/failure split.
 */
package com.zalnovik.learning.models

class LearningAssessmentResponseState {

    sealed class AssessmentInfoResponseState {
        data class Success(val assessment: LearningAssessment) : AssessmentInfoResponseState()
        data class Failure(val errorCode: Int) : AssessmentInfoResponseState()
        /**
         * Offline and InProgress are objects, so every use is the same instance and checks can
         * match them without type tests.
         */
        object Offline : AssessmentInfoResponseState()
        object InProgress : AssessmentInfoResponseState()
    }

    sealed class AssessmentRegistrationResponseState {
        data class Success(val registration: LearningAssessmentData.LearningAssessmentRegistration) : AssessmentRegistrationResponseState()
        data class Failure(val errorCode: Int) : AssessmentRegistrationResponseState()
        object Offline : AssessmentRegistrationResponseState()
        object InProgress : AssessmentRegistrationResponseState()
    }

    sealed class AssessmentSectionsResponseState {
        data class Success(val sections: List<LearningAssessmentData.GetSectionResponse>) : AssessmentSectionsResponseState()
        data class Failure(val errorCode: Int) : AssessmentSectionsResponseState()
        object Offline : AssessmentSectionsResponseState()
        object InProgress : AssessmentSectionsResponseState()
    }

    sealed class AssessmentQuestionsByIdResponseState {
        data class Success(val questions: List<GetQuestionsByIdResponse>) : AssessmentQuestionsByIdResponseState()
        data class Failure(val errorCode: Int) : AssessmentQuestionsByIdResponseState()
        object Offline : AssessmentQuestionsByIdResponseState()
        object InProgress : AssessmentQuestionsByIdResponseState()
    }

    sealed class AssessmentCurrentSectionResponseState {
        /**
         * index falls back to 0 when a caller builds NextSection without it, so a missing index
         * cannot be told apart from an explicit 0.
         */
        data class NextSection(val section: LearningAssessmentData.GetSectionResponse, val index: Int = 0) : AssessmentCurrentSectionResponseState()
        object End : AssessmentCurrentSectionResponseState()
        object Empty : AssessmentCurrentSectionResponseState()
        object Offline : AssessmentCurrentSectionResponseState()
    }

    sealed class AssessmentQuestionResponseState {
        /**
         * The payload is a map keyed by String, unlike the list returned by the questions-by-id
         * family.
         */
        data class Success(val questionResponse: Map<String, LearningAssessmentData.GetQuestionResponse>) : AssessmentQuestionResponseState()
        data class Failure(val errorCode: Int) : AssessmentQuestionResponseState()
        object Offline : AssessmentQuestionResponseState()
        object InProgress : AssessmentQuestionResponseState()
    }

    sealed class AssessmentResponseState {
        /**
         * Only Success is generic; the sealed parent is not, so a match yields Success<*> and data
         * arrives as Any?, leaving the caller to check its real type.
         */
        data class Success<out T>(val data: T) : AssessmentResponseState()
        data class Failure(val errorCode: Int) : AssessmentResponseState()
        object Offline : AssessmentResponseState()
        object InProgress : AssessmentResponseState()
    }

    sealed class AssessmentAttemptsResponseState {

        data class Success(val attempt: Attempt) : AssessmentAttemptsResponseState()
        data class Failure(val errorCode: Int) : AssessmentAttemptsResponseState()
        object Offline : AssessmentAttemptsResponseState()
        object InProgress : AssessmentAttemptsResponseState()
    }
}
