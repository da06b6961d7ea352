/*
 * Describes a query that reads the proficiency level module. Its one proficiencyLevelModule field
 * takes no arguments and yields the object's __typename and a nullable proficiencyLevels list.
 * Each list item is matched against the ProficiencyLevelType fragment and then read through
 * ProficiencyLevelItemSelections.
 */
package com.zalnovik.learning.models.capabilities.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.capabilities.fragment.selections.ProficiencyLevelItemSelections
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.ProficiencyLevelModuleType
import com.zalnovik.learning.models.capabilities.type.ProficiencyLevelType

object ProficiencyLevelModuleQuerySelections {
  private val __proficiencyLevels: List<CompiledSelection>

  private val __proficiencyLevelModule: List<CompiledSelection>

  val __root: List<CompiledSelection>


  init {
    __proficiencyLevels = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ProficiencyLevelType", listOf("ProficiencyLevelType")).selections(ProficiencyLevelItemSelections.__root).build()
    )
    // This level has no fragment, unlike the items, so its own __typename is selected as a plain
    // field after proficiencyLevels.
    __proficiencyLevelModule = listOf(
      CompiledField.Builder("proficiencyLevels", ProficiencyLevelType.type.list()).selections(__proficiencyLevels).build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
    // The root field uses ProficiencyLevelModuleType.type without notNull, so a null module is
    // allowed.
    __root = listOf(
      CompiledField.Builder("proficiencyLevelModule", ProficiencyLevelModuleType.type).selections(__proficiencyLevelModule).build()
    )
  }
}
