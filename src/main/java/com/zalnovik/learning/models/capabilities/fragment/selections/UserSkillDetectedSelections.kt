/*
 * Defines the selections for a detected user skill: a capability identifier, a required integer
 * relevanceId, and a skill object whose fields come from the full skill selection tree through a
 * fragment on SkillType. __skill is declared before __root, so it is already initialized when
 * __root is built.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.SkillType

public object UserSkillDetectedSelections {
  /**
   * The fragment applies SkillSelections.__root only when the skill's type is SkillType, and
   * __typename is selected beside it.
   */
  private val __skill: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "SkillType", possibleTypes = listOf("SkillType")).selections(
      selections = SkillSelections.__root
    ).build()
  )

  /**
   * relevanceId is the only notNull field besides __typename, and skill itself may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "capabilityId", type = GraphQLID.type).build(),
    CompiledField.Builder(name = "relevanceId", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "skill", type = SkillType.type).selections(
      selections = __skill
    ).build(),
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )
}
