package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.SkillType
import unnamed.Field
import unnamed.InlineFragment
import unnamed.Selection
import unnamed.notNull

/**
 * Same shape as UserSkillSelections plus relevanceId, a notNull Int. Both reuse
 * SkillSelections.__root, so edits there change both.
 */
public object UserSkillDetectedSelections {
  /**
   * The skill's fields come through a SkillType inline fragment and are read only when the
   * returned __typename is SkillType.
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
      name = "relevanceId",
      type = GraphQLInt.type.notNull()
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
