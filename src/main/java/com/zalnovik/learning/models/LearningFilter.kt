package com.zalnovik.learning.models

/**
 * What the transcript (My learnings) shows: the trainings of one status, sorted by one criteria and direction, of
 * one training type (typeId 0: all types). The options sheet (LearningOptionsFragment) changes one part at a time.
 */
data class LearningFilter(
    val trainingStatus: FilterTrainingStatus = FilterTrainingStatus.ACTIVE,
    val trainingSortCriteria: FilterTrainingSortCriteria = FilterTrainingSortCriteria.CREATE_DATE,
    val trainingSortDirection: FilterTrainingSortDirection = FilterTrainingSortDirection.DESCENDING,
    val trainingType: FilterTrainingType = FilterTrainingType()
)
