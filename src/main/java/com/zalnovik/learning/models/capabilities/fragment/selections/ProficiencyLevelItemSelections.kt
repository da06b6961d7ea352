/*
 * Lists the compiled GraphQL field selections for a proficiency level item, so a response holding
 * that item is read against a fixed set of field names and types. The list is flat, with scalar
 * and dictionary fields and no nested selections or fragments.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.type.DictionaryInputType
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString

public object ProficiencyLevelItemSelections {
  /**
   * name, sequence, description and __typename are marked notNull, while id and the two localized
   * dictionaries may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "sequence", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "localizedNames", type = DictionaryInputType.type).build(),
    CompiledField.Builder(name = "localizedDescriptions", type = DictionaryInputType.type).build(),
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )
}
