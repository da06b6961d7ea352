/*
 * Holds the correct and incorrect question counts built by getMyResultsData.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

data class QuizMyResult(
    val correctCount: Int,
    val incorrectCount: Int
)
