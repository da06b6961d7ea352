/*
 * Exposes the curriculum API handle as a read-only property.
 */
package com.zalnovik.learning.services

interface ICurriculumService {
    val api: CurriculumService.API
}
