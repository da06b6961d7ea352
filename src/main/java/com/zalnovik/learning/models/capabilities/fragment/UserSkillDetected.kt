/*
 * Data for the UserSkillDetected fragment: like UserSkill, but with a required integer relevanceId
 * beside the optional capability id and the nested Skill.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Fragment

data class UserSkillDetected(
  val capabilityId: String?,
  val relevanceId: Int,
  val skill: Skill?,
  val __typename: String,
) : Fragment.Data {

  data class Skill(
    val __typename: String,
    val skill: com.zalnovik.learning.models.capabilities.fragment.Skill,
  )
}
