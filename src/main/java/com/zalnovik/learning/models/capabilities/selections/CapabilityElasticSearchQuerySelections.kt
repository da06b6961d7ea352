/*
 * Defines the selection tree for a capability search query. Its single searchCapabilities field
 * takes an argument whose value comes from the operation's elasticSearchRequest variable. It
 * returns an object whose pagedResult list holds SkillType items read through SkillItemSelections.
 * The lists are built innermost first in init because each outer field refers to the list before
 * it.
 */
package com.zalnovik.learning.models.capabilities.selections

import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.capabilities.fragment.selections.SkillItemSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityCollectionType
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.CapabilityType
import com.zalnovik.learning.models.capabilities.type.GraphQLString

object CapabilityElasticSearchQuerySelections {
  private val __pagedResult: List<CompiledSelection>

  private val __searchCapabilities: List<CompiledSelection>

  val __root: List<CompiledSelection>


  init {
    __pagedResult = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("SkillType", listOf("SkillType")).selections(SkillItemSelections.__root).build()
    )
    // pagedResult is a nullable list of CapabilityType. It reads no __typename at this level,
    // unlike the items inside it.
    __searchCapabilities = listOf(
      CompiledField.Builder("pagedResult", CapabilityType.type.list()).selections(__pagedResult).build()
    )
    // CompiledVariable only names the variable, and the actual request object is bound when the
    // operation's variables are supplied, so this name must match the operation's variable.
    val searchCapabilitiesType = CapabilityCollectionType.type
    // Argument definition with its absent default and present value
    // searchCapabilities takes one argument. Its only nested selection is pagedResult, which pulls
    // in SkillItemSelections.
    __root = listOf(
      CompiledField.Builder("searchCapabilities", searchCapabilitiesType).arguments(listOf(CompiledArgument.Builder(CapabilityQuery.__searchCapabilities_elasticSearchRequest).value(CompiledVariable("elasticSearchRequest")).build())).selections(__searchCapabilities).build()
    )
  }
}
