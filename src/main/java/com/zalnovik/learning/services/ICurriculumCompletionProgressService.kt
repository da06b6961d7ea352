/*
 * Exposes the curriculum completion progress API as a read-only property.
 */
package com.zalnovik.learning.services

interface ICurriculumCompletionProgressService {
    val api: CurriculumCompletionProgressService.API
}
