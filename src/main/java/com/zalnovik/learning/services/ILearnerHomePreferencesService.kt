/*
 * Exposes the learner home preferences API as a read-only property.
 */
package com.zalnovik.learning.services

interface ILearnerHomePreferencesService {
    val api: LearnerHomePreferencesService.API
}
