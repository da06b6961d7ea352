/*
 * One proficiency level; localized names and descriptions are kept untyped.
 */
package com.zalnovik.learning.models.skills

data class ProficiencyLevelGQL(
    val id: String?,
    val name: String?,
    val sequence: Int?,
    val description: String?,
    val localizedNames: Any?,
    val localizedDescriptions: Any?
)
