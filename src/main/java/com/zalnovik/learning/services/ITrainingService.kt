package com.zalnovik.learning.services

/**
 * The LMS calls of the training stack (training, its actions, its details, action reasons).
 */
interface ITrainingService {
    val api: TrainingService.API
}
