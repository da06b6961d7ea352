/*
 * Groups the plain Kotlin data models for learning assessments: questions, sections,
 * registrations, navigation bar entries and attempt statuses. Most response types share one
 * envelope of status, timestamp, data and an optional error, and AssessmentWrapper offers the same
 * envelope for any data type. None of the types hold logic, so they only carry values between the
 * code that builds them and the code that reads them.
 */
package com.zalnovik.learning.models

/**
 * The outer class declares nothing of its own and only namespaces the nested types, which are
 * referred to as LearningAssessmentData.X.
 */
class LearningAssessmentData {

    /**
     * Because error defaults to null, a wrapper built without one reports no error.
     */
    data class LearningAssessmentAttemptWrapper(
        val status: String,
        val timestamp: String,
        val data: Attempt,
        val error: LearningAssessmentError? = null
    )

    data class LearningAssessmentError(
        val code:String = "" ,
        val message:String = ""
    )

    /**
     * The var fields (id, isFlagged, answerChoiceIds, answerText) can be changed after
     * construction, while sectionId and questionId cannot; omitted nullable fields become null.
     */
    data class GetQuestionResponse(
        var id: String = "",
        val sectionId: String,
        val questionId: String,
        val questionOrder: Int? = null,
        var isFlagged: Boolean? = null,
        var answerChoiceIds: List<String>?=null,
        var answerText:String? = null,
        val questionScore: Int? = null,
        val graderNotes: String? = null
    )

    data class GetQuestionsByIdResponseWrapper(
        val status: String,
        val timestamp: String,
        val data: List<GetQuestionsByIdResponse>,
        val error: LearningAssessmentError? = null
    )
    data class GetSectionResponseWrapper(
        val status: String,
        val timestamp: String,
        val data: List<GetSectionResponse>,
        val error: LearningAssessmentError? = null
    )

    /**
     * description is nullable but defaults to "", so readers must treat both null and the empty
     * string as no description.
     */
    data class GetSectionResponse(
        val order: Int,
        val id: String,
        val title: String,
        val isDeleted: Boolean,
        val description: String? = "",
        val questionIds: List<String>
    )

    /**
     * sections is typed ArrayList rather than List, so holders of this object can add or remove
     * sections in place.
     */
    data class NavigationBarAttempt(
        val id: String,
        val pageIndex: Int,
        val entryNumber: Int,
        val sections: ArrayList<LearningAssessmentData.NavigationBarSection>,
        val status: LastAttemptStatus
    )


    /**
     * isSelected is the only var and defaults to false; as a data class property it takes part in
     * equals and hashCode, so toggling it changes equality.
     */
    data class NavigationBarQuestion(
        val id: String,
        val title: String?,
        val isAnswered: Boolean,
        val isCorrect: Boolean,
        val isFlagged: Boolean?,
        val pageIndex: Int,
        val questionNumber: Int,
        var isSelected: Boolean = false
    )

    /**
     * isExpanded is a val, so expanding a section means making a copy() with the new value.
     */
    data class NavigationBarSection(
        val id: String,
        val title: String?,
        val pageIndex: Int,
        val sectionNumber: Int,
        val questions: List<LearningAssessmentData.NavigationBarQuestion>,
        val isExpanded: Boolean = false
    )

    data class LearningAssessmentRegistrationResponse(
        val status: String,
        val timestamp: String,
        val data: LearningAssessmentRegistration?,
        val error: LearningAssessmentError? = null
    )

    data class LearningAssessmentRegistration(
        var id: String,
        val maxEntries: Int?,
        val maxAttempts: Int?,
        val attemptNumber: Int,
        val entryNumber: Int,
        val numberOfQuestions: Int,
        val unansweredQuestions: Int,
        val lastAttemptStatus: LastAttemptStatus,
        val lastAttemptId: String?,
        val assessmentId: String,
        val userId: Long,
        val transcriptId: String,
        val createdBy: Long,
        val createdDate: String,
        val modifiedBy: Long,
        val modifiedDate: String
    )

    data class LearningAssessmentRegistrationsResponse(
        val status: String,
        val timestamp: String,
        val data: List<LearningAssessmentRegistration>?,
        val error: LearningAssessmentError? = null
    )

    data class LearningAssessmentResponse(
        val status: String,
        val timestamp: String,
        val data: LearningAssessment?,
        val error: LearningAssessmentError? = null
    )


    /**
     * Each constant's type string equals the constant's name.
     */
    enum class QuestionType(val type: String) {
        MultipleChoiceSingleAnswer("MultipleChoiceSingleAnswer"),
        MultipleChoiceMultipleAnswer("MultipleChoiceMultipleAnswer"),
        TextOnly("TextOnly"),
        YesNo("YesNo"),
        TrueFalse("TrueFalse"),
    }

    /**
     * Each status string matches its constant name, so valueOf(status) returns the same constant.
     */
    enum class LastAttemptStatus(val status: String) {
        NotStarted("NotStarted"),
        InProgress("InProgress"),
        Submitted("Submitted"),
        PendingGrading("PendingGrading"),
        Passed("Passed"),
        Failed("Failed"),
        Completed("Completed")
    }

    /**
     * Same four-field envelope as the specific wrappers above, with data typed by T.
     */
    data class AssessmentWrapper<T>(
        val status: String,
        val timestamp: String,
        val data: T,
        val error: LearningAssessmentError? = null
    )

    data class RegistrationPayload(
        val assessmentId: String,
        val userId: Long,
        val transcriptId: String
    )
}
