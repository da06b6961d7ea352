/*
 * Defines the selections for a user skill, the same shape as UserSkillDetectedSelections but
 * without relevanceId: a capability identifier and a skill read through a SkillType fragment that
 * reuses SkillSelections.__root. The nested __skill list is built first because __root refers to
 * it.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.SkillType

public object UserSkillSelections {
  private val __skill: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "SkillType", possibleTypes = listOf("SkillType")).selections(
      selections = SkillSelections.__root
    ).build()
  )

  /**
   * Only __typename is non-null, so capabilityId and skill may both be null in a response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "capabilityId", type = GraphQLID.type).build(),
    CompiledField.Builder(name = "skill", type = SkillType.type).selections(
      selections = __skill
    ).build(),
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )
}
