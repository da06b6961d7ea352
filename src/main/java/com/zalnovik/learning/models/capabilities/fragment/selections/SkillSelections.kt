/*
 * Builds the compiled GraphQL selection tree for a skill in three levels: the skill's scalar
 * fields, a list of categories, and for each category a fragment that reuses
 * CategoryItemSelections.__root. The private lists are declared before __root because object
 * properties are initialized in declaration order, and __root reads __categories, which reads
 * __category. Moving __root above them would make it read lists that are not yet initialized.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.capabilities.type.CapabilityCategory
import com.zalnovik.learning.models.capabilities.type.CategoryItem
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLString

public object SkillSelections {
  /**
   * Puts the category item fields in a fragment on CategoryItem next to __typename, so those
   * fields are read only when the returned type matches that condition.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "CategoryItem", possibleTypes = listOf("CategoryItem")).selections(
      selections = CategoryItemSelections.__root
    ).build()
  )

  /**
   * Selections for each element of categories: the nested category object, shaped by __category,
   * plus the element's own __typename.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "category", type = CategoryItem.type).selections(
      selections = __category
    ).build(),
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )

  /**
   * categories is a list of CapabilityCategory with no notNull on either the list or its elements,
   * so the list and any entry in it may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "source", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "externalId", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "skillsGraphId", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "categories", type = CapabilityCategory.type.list()).selections(
      selections = __categories
    ).build(),
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )
}
