package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import unnamed.Field
import unnamed.Selection
import unnamed.notNull

/**
 * Requests neither __typename nor categories, unlike SkillSelections. id, description and
 * externalId may be null; the rest are notNull.
 */
public object SkillItemSelections {
  public val __root: List<Selection> = listOf(
    Field.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    Field.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    Field.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    Field.Builder(
      name = "externalId",
      type = GraphQLString.type
    ).build(),
    Field.Builder(
      name = "source",
      type = GraphQLString.type.notNull()
    ).build(),
    Field.Builder(
      name = "skillsGraphId",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
