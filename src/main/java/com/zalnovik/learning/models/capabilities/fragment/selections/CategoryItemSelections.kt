/*
 * Lists, in order, the compiled GraphQL fields read for a category item: an identifier, localized
 * names, a default culture, a status and the type name. SkillSelections puts this list inside a
 * fragment for each category of a skill.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.type.CategoryStatus
import com.zalnovik.learning.models.capabilities.type.DictionaryInputType
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString

public object CategoryItemSelections {
  /**
   * Only defaultCulture and __typename are wrapped in notNull, so id, localizedNames and status
   * may be null in a response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type).build(),
    CompiledField.Builder(name = "localizedNames", type = DictionaryInputType.type).build(),
    CompiledField.Builder(name = "defaultCulture", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "status", type = CategoryStatus.type).build(),
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )
}
