/*
 * Turns a quiz's question list into correct and incorrect counts for Java and Kotlin callers.
 */
@file:JvmName("QuizApiModelKt")

package com.zalnovik.learning.models.lxp.detailviewmodel

/**
 * A null question list gives null. For example, 5 questions with 3 passed give counts of 3 and 2.
 */
fun QuizApiModel.getMyResultsData(): QuizMyResult? {
    val passedQuestions = quizQuestions ?: return null
    val correctAnswers = passedQuestions.count { it.passed ?: false }
    val incorrectAnswers = passedQuestions.size - correctAnswers
    return QuizMyResult(correctCount = correctAnswers, incorrectCount = incorrectAnswers)
}
