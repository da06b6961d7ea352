package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.CapabilityCategory
import com.zalnovik.learning.models.capabilities.type.CategoryItem
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import unnamed.Field
import unnamed.InlineFragment
import unnamed.Selection
import unnamed.list
import unnamed.notNull

/**
 * A skill with its categories, nested three levels: the skill, then each categories entry, then
 * that entry's category object.
 */
public object SkillSelections {
  /**
   * __typename is requested beside the inline fragment so the CategoryItem fields apply only when
   * the returned object's type name matches possibleTypes.
   */
  private val __category: List<Selection> = listOf(
    Field.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    InlineFragment.Builder(
      typeCondition = "CategoryItem",
      possibleTypes = listOf("CategoryItem")
    ).selections(
      selections = CategoryItemSelections.__root
    ).build()
  )

  /**
   * categories is a nullable list; each entry yields only its category object and __typename.
   */
  private val __categories: List<Selection> = listOf(
    Field.Builder(
      name = "category",
      type = CategoryItem.type
    ).selections(
      selections = __category
    ).build(),
    Field.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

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
      name = "source",
      type = GraphQLString.type.notNull()
    ).build(),
    Field.Builder(
      name = "externalId",
      type = GraphQLString.type
    ).build(),
    Field.Builder(
      name = "skillsGraphId",
      type = GraphQLString.type.notNull()
    ).build(),
    Field.Builder(
      name = "categories",
      type = CapabilityCategory.type.list()
    ).selections(
      selections = __categories
    ).build(),
    Field.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
