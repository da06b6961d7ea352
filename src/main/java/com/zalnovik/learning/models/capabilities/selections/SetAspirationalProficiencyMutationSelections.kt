/*
 * Describes a mutation that sets a user's aspirational proficiency. Its one
 * setAspirationalProficiency field is fed by the proficiencies and userId operation variables. It
 * reads back only a non-null success Boolean and __typename, with no fragment spread, so
 * initializing this object touches none of the other selection objects.
 */
package com.zalnovik.learning.models.capabilities.selections

import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.type.CapabilityMutation
import com.zalnovik.learning.models.capabilities.type.GraphQLBoolean
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkillsAspirationalProficiency

object SetAspirationalProficiencyMutationSelections {
  private val __setAspirationalProficiency: List<CompiledSelection>

  val __root: List<CompiledSelection>


  init {
    // Both fields are notNull, so a response missing success or __typename would not match this
    // description.
    __setAspirationalProficiency = listOf(
      CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
    val setAspirationalProficiencyType = UserSkillsAspirationalProficiency.type
    // Each argument touches its definition and a present value first
    // Unlike the skills mutations, this has no userIdentifier argument, only proficiencies and
    // userId.
    val proficienciesArgument = CompiledArgument.Builder(CapabilityMutation.__setAspirationalProficiency_proficiencies).value(CompiledVariable("proficiencies")).build()
    val userIdArgument = CompiledArgument.Builder(CapabilityMutation.__setAspirationalProficiency_userId).value(CompiledVariable("userId")).build()
    // Arguments are passed in the order proficiencies, userId, the same order in which they are
    // built above.
    __root = listOf(
      CompiledField.Builder("setAspirationalProficiency", setAspirationalProficiencyType).arguments(listOf(proficienciesArgument, userIdArgument)).selections(__setAspirationalProficiency).build()
    )
  }
}
