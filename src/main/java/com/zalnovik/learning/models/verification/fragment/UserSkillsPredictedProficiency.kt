/*
 * Holds the fragment's result as nested nullable lists: one entry per user, each with a possibly
 * null list of skill entries carrying capability and proficiency values.
 */
package com.zalnovik.learning.models.verification.fragment

import com.apollographql.apollo.api.Fragment

data class UserSkillsPredictedProficiency(
  val predictedSkillsProficiency: List<PredictedSkillsProficiency?>?
) : Fragment.Data {
  data class PredictedSkillsProficiency(
    val userId: Int,
    val skills: List<Skill?>?
  )

  data class Skill(
    val capabilityId: String,
    val proficiencyScore: Any?,
    val proficiencyLevel: String,
    val proficiencyLevelSequence: Int?
  )
}
