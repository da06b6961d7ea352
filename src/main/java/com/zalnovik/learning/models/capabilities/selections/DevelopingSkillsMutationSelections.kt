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

object DevelopingSkillsMutationSelections {
  private val __putUserSkillsInterests: List<se1>

  val __root: List<se1>


  init {
    // This has the same fragment selections as the proficiency mutation. The two differ only in
    // field name and argument definitions.
    __putUserSkillsInterests = listOf(
      EX("__typename", N4.a(GraphQLString.Companion, "__typename", "name", "type"), emptyList(), emptyList(), emptyList()),
      FX("UserSkills", bZ2.a("UserSkills", "UserSkills", "typeCondition", "possibleTypes"),
          emptyList(), UserSkillsSelections.__root)
    )
    val putUserSkillsInterestsType = UserSkills.type
    // Each argument touches its definition and a present value first
    CapabilityMutation.__putUserSkillsInterests_skills
    Hi2.a.a
    Hi2.b(nm1())
    // The three arguments are built in the order skills, userId, userIdentifier, and the list
    // below keeps that order.
    val skillsArgument = Sl1()
    CapabilityMutation.__putUserSkillsInterests_userId
    Hi2.b(nm1())
    val userIdArgument = Sl1()
    CapabilityMutation.__putUserSkillsInterests_userIdentifier
    Hi2.b(nm1())
    val userIdentifierArgument = Sl1()
    // Assigned last, because it wraps __putUserSkillsInterests and the three argument objects.
    __root = listOf(
      EX(
        "putUserSkillsInterests",
        putUserSkillsInterestsType,
        emptyList(),
        listOf(skillsArgument, userIdArgument, userIdentifierArgument),
        __putUserSkillsInterests
      )
    )
  }
}
