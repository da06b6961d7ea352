package com.zalnovik.learning.models.capabilities.selections

import com.zalnovik.learning.models.capabilities.fragment.selections.UserSkillsSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityMutation
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkills
import unnamed.EX
import unnamed.FX
import unnamed.Hi2
import unnamed.N4
import unnamed.Sl1
import unnamed.bZ2
import unnamed.nm1
import unnamed.se1

object DeclaredSkillsMutationSelections {
  private val __putUserSkillsProficiency: List<se1>

  val __root: List<se1>


  init {
    // This reuses the UserSkills fragment selections, so editing UserSkillsSelections.__root also
    // changes this mutation's result shape.
    __putUserSkillsProficiency = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("UserSkills", bZ2.a("UserSkills", "UserSkills", "typeCondition", "possibleTypes"),
          emptyList(), UserSkillsSelections.__root)
    )
    val putUserSkillsProficiencyType = UserSkills.type
    // Each argument touches its definition and a present value first
    CapabilityMutation.__putUserSkillsProficiency_skills
    Hi2.a.a
    Hi2.b(nm1())
    // Each argument object is created right after its definition is touched, keeping the skills,
    // userId, userIdentifier order.
    val skillsArgument = Sl1()
    CapabilityMutation.__putUserSkillsProficiency_userId
    Hi2.b(nm1())
    val userIdArgument = Sl1()
    CapabilityMutation.__putUserSkillsProficiency_userIdentifier
    Hi2.b(nm1())
    val userIdentifierArgument = Sl1()
    // Argument order here matches the order the definitions were touched above.
    __root = listOf(
      EX(
        "putUserSkillsProficiency",
        putUserSkillsProficiencyType,
        emptyList(),
        listOf(skillsArgument, userIdArgument, userIdentifierArgument),
        __putUserSkillsProficiency
      )
    )
  }
}
