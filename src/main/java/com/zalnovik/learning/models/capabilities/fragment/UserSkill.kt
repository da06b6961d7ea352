/*
 * Data for the UserSkill fragment: an optional capability id, a typename and an optional nested
 * Skill wrapping the shared Skill fragment.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Fragment

data class UserSkill(
  val capabilityId: String?,
  val skill: Skill?,
  val __typename: String,
) : Fragment.Data {

  data class Skill(
    val __typename: String,
    val skill: com.zalnovik.learning.models.capabilities.fragment.Skill,
  )
}
