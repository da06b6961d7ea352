/*
 * Gson-mapped quiz response: quiz-level flags and scoring figures, plus nested questions that each
 * carry their answer options. Gson fills each field from the key named in its SerializedName, and
 * nullable fields let those keys be absent. getMyResultsData reads the questions' passed flags to
 * build a QuizMyResult.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class QuizApiModel(
    @SerializedName("canBeEdited")
    val canBeEdited: Boolean?,
    @SerializedName("canDownloadReport")
    val canDownloadReport: Boolean?,
    @SerializedName("cardId")
    val cardId: Long,
    @SerializedName("hasAttempted")
    val hasAttempted: Boolean?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("mandatory")
    val mandatory: Boolean?,
    @SerializedName("passed")
    val passed: Boolean?,
    @SerializedName("passingCriteria")
    val passingCriteria: Int?,
    @SerializedName("quizQuestions")
    val quizQuestions: List<QuizQuestion>?,
    @SerializedName("reanswerable")
    val reanswerable: Boolean?,
    @SerializedName("averageScore")
    val averageScore: Float?,
    @SerializedName("quizPassedAttempts")
    val quizPassedAttempts: Int?,
    @SerializedName("quizAttemptsCount")
    val quizAttemptsCount: Int?
) {
    /**
     * One question of the quiz. Its passed flag drives the correct/incorrect tally, where a null
     * passed counts as not passed.
     */
    data class QuizQuestion(
        @SerializedName("id")
        val id: Long,
        @SerializedName("isSingleChoice")
        val isSingleChoice: Boolean?,
        @SerializedName("passed")
        val passed: Boolean?,
        @SerializedName("question")
        val question: String?,
        @SerializedName("questionAttempts")
        val questionAttempts: List<Long>?,
        @SerializedName("questionOptions")
        val questionOptions: List<QuestionOption>?
    ) {
        /**
         * One answer option, with its text and a correctness flag.
         */
        data class QuestionOption(
            @SerializedName("id")
            val id: Long,
            @SerializedName("isCorrect")
            val isCorrect: Boolean?,
            @SerializedName("option")
            val option: String?
        )
    }
}
