package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.SkillType
import unnamed.Field
import unnamed.InlineFragment
import unnamed.Selection
import unnamed.notNull

/**
 * A user's skill: a nullable capabilityId plus a nullable skill object, without the relevanceId
 * that UserSkillDetectedSelections adds.
 */
public object UserSkillSelections {
  /**
   * __typename is requested so the response shows whether the SkillType fragment applies.
   */
  private val __skill: List<Selection> = listOf(
    Field.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    InlineFragment.Builder(
      typeCondition = "SkillType",
      possibleTypes = listOf("SkillType")
    ).selections(
      selections = SkillSelections.__root
    ).build()
  )

  public val __root: List<Selection> = listOf(
    Field.Builder(
      name = "capabilityId",
      type = GraphQLID.type
    ).build(),
    Field.Builder(
      name = "skill",
      type = SkillType.type
    ).selections(
      selections = __skill
    ).build(),
    Field.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
