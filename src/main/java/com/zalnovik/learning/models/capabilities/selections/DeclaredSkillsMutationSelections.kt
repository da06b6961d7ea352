/*
 * Builds the selection tree for a mutation that writes a user's skill proficiencies. Its one
 * putUserSkillsProficiency field takes skills, userId and userIdentifier from operation variables
 * of the same names and returns a UserSkills object. That object is read as __typename plus a
 * UserSkills fragment, so its fields are whatever UserSkillsSelections.__root selects. That
 * selection object is initialized when it is first referenced here.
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

object DeclaredSkillsMutationSelections {
  private val __putUserSkillsProficiency: List<CompiledSelection>

  val __root: List<CompiledSelection>


  init {
    // The __typename entry lets the parser check the returned object against the fragment's one
    // possible type before applying UserSkillsSelections.
    __putUserSkillsProficiency = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UserSkills", listOf("UserSkills")).selections(UserSkillsSelections.__root).build()
    )
    val putUserSkillsProficiencyType = UserSkills.type
    // Each argument touches its definition and a present value first
    // Each argument object is created right after its definition is touched, keeping the skills,
    // userId, userIdentifier order.
    val skillsArgument = CompiledArgument.Builder(CapabilityMutation.__putUserSkillsProficiency_skills).value(CompiledVariable("skills")).build()
    val userIdArgument = CompiledArgument.Builder(CapabilityMutation.__putUserSkillsProficiency_userId).value(CompiledVariable("userId")).build()
    val userIdentifierArgument = CompiledArgument.Builder(CapabilityMutation.__putUserSkillsProficiency_userIdentifier).value(CompiledVariable("userIdentifier")).build()
    // The field's result type is UserSkills.type without notNull, so this description allows a
    // null result.
    __root = listOf(
      CompiledField.Builder("putUserSkillsProficiency", putUserSkillsProficiencyType).arguments(listOf(skillsArgument, userIdArgument, userIdentifierArgument)).selections(__putUserSkillsProficiency).build()
    )
  }
}
