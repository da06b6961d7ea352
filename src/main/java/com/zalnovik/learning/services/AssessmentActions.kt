package com.zalnovik.learning.services

import com.zalnovik.learning.models.TrainingAction

/**
 *This class represents the actions available to users for a specific assessment
 * @param id ID of the assessment
 * @param trainingActionsForUser list of training actions
 */
data class AssessmentActions(
    val id: String,
    val trainingActionsForUser: List<TrainingAction>
)
