/*
 * Holds the UserSkillToImprove fragment's response fields as a data class that its response
 * adapter builds and writes; every field except __typename may be null.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import com.apollographql.apollo.api.Fragment

@Suppress(
  "warnings",
  "RedundantVisibilityModifier",
  "ClassName",
  "UNCHECKED_CAST",
)
public data class UserSkillToImprove(
  public val aspirationalProficiency: Int?,
  public val capabilityId: String?,
  public val progress: UserCapabilityProgress?,
  public val skill: Skill?,
  public val __typename: String,
) : Fragment.Data {
  /**
   * Pairs the nested object's __typename with that same object read as a complete Skill fragment.
   */
  public data class Skill(
    public val __typename: String,
    public val skill: com.zalnovik.learning.models.capabilities.fragment.Skill,
  )
}
