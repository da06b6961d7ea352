/*
 * Predicted proficiency for one capability. Only capabilityId has no default, so every
 * construction must pass it.
 */
package com.zalnovik.learning.models.skills

data class UserSkillsPredictedProficiencyGQL(
    val capabilityId: String?,
    val proficiencyScore: Double? = null,
    val proficiencyLevel: String? = null,
    val proficiencyLevelSequence: Int? = null
)
