package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.CategoryStatus
import com.zalnovik.learning.models.capabilities.type.DictionaryInputType
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import unnamed.Field
import unnamed.Selection
import unnamed.notNull

/**
 * SkillSelections embeds this list in its CategoryItem fragment, so changes here also change every
 * skill's categories.
 */
public object CategoryItemSelections {
  /**
   * Only defaultCulture and __typename are notNull; the rest may be null.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    Field.Builder(
      name = "localizedNames",
      type = DictionaryInputType.type
    ).build(),
    Field.Builder(
      name = "defaultCulture",
      type = GraphQLString.type.notNull()
    ).build(),
    Field.Builder(
      name = "status",
      type = CategoryStatus.type
    ).build(),
    Field.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
