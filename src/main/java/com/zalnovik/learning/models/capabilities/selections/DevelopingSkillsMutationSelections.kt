/*
 * Describes the mutation that stores a user's skill interests. Its single putUserSkillsInterests
 * field passes skills, userId and userIdentifier from operation variables of those names and
 * selects the returned UserSkills object. That object is read with the same UserSkillsSelections
 * tree as the proficiency mutation, so changing that fragment changes both results.
 */
package com.zalnovik.learning.models.capabilities.selections

import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.fragment.selections.UserSkillsSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityMutation
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkills

object DevelopingSkillsMutationSelections {
  private val __putUserSkillsInterests: List<CompiledSelection>

  val __root: List<CompiledSelection>


  init {
    // __typename sits beside the fragment spread so the response parser can match the returned
    // type against UserSkills before reading the fragment's fields.
    __putUserSkillsInterests = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UserSkills", listOf("UserSkills")).selections(UserSkillsSelections.__root).build()
    )
    val putUserSkillsInterestsType = UserSkills.type
    // Each argument touches its definition and a present value first
    // The three arguments are built in the order skills, userId, userIdentifier, and the list
    // below keeps that order.
    val skillsArgument = CompiledArgument.Builder(CapabilityMutation.__putUserSkillsInterests_skills).value(CompiledVariable("skills")).build()
    // Each definition is the putUserSkillsInterests one from CapabilityMutation, while the
    // variable name is given separately, so the two can be renamed independently.
    val userIdArgument = CompiledArgument.Builder(CapabilityMutation.__putUserSkillsInterests_userId).value(CompiledVariable("userId")).build()
    val userIdentifierArgument = CompiledArgument.Builder(CapabilityMutation.__putUserSkillsInterests_userIdentifier).value(CompiledVariable("userIdentifier")).build()
    __root = listOf(
      CompiledField.Builder("putUserSkillsInterests", putUserSkillsInterestsType).arguments(listOf(skillsArgument, userIdArgument, userIdentifierArgument)).selections(__putUserSkillsInterests).build()
    )
  }
}
