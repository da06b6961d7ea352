/*
 * Holds the flat list of compiled GraphQL fields read for a skill item: identifiers, name,
 * description, source and a graph identifier, each a scalar with no nested selections.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString

public object SkillItemSelections {
  /**
   * Unlike every other list in these files, this one has no __typename entry, and description and
   * externalId are the only nullable strings besides id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "externalId", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "source", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "skillsGraphId", type = GraphQLString.type.notNull()).build()
  )
}
