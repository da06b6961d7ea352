package com.zalnovik.learning.models.capabilities.fragment.selections

import com.zalnovik.learning.models.capabilities.type.DictionaryInputType
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import unnamed.Field
import unnamed.Selection
import unnamed.notNull

/**
 * Fields read for one proficiency level. name, sequence, description and __typename are notNull,
 * while id and both localized dictionaries may come back null.
 */
public object ProficiencyLevelItemSelections {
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
      name = "sequence",
      type = GraphQLInt.type.notNull()
    ).build(),
    Field.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    Field.Builder(
      name = "localizedNames",
      type = DictionaryInputType.type
    ).build(),
    Field.Builder(
      name = "localizedDescriptions",
      type = DictionaryInputType.type
    ).build(),
    Field.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
