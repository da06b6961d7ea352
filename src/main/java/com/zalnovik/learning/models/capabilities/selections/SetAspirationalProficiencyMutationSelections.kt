package com.zalnovik.learning.models.capabilities.selections

import com.zalnovik.learning.models.capabilities.type.CapabilityMutation
import com.zalnovik.learning.models.capabilities.type.GraphQLBoolean
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkillsAspirationalProficiency
import unnamed.EX
import unnamed.GX
import unnamed.Hi2
import unnamed.N4
import unnamed.Sl1
import unnamed.nm1
import unnamed.se1

object SetAspirationalProficiencyMutationSelections {
  private val __setAspirationalProficiency: List<se1>

  val __root: List<se1>


  init {
    // No fragment is used here. The result holds only success and __typename, and success is typed
    // through GX.b rather than GX.a.
    __setAspirationalProficiency = listOf(
      EX(
        "success",
        GX.b(GraphQLBoolean.type),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      EX(
        "__typename",
        N4.a(GraphQLString.Companion, "__typename", "name", "type"),
        emptyList(),
        emptyList(),
        emptyList()
      )
    )
    val setAspirationalProficiencyType = UserSkillsAspirationalProficiency.type
    // Each argument touches its definition and a present value first
    CapabilityMutation.__setAspirationalProficiency_proficiencies
    Hi2.a.a
    Hi2.b(nm1())
    // Unlike the skills mutations, this has no userIdentifier argument, only proficiencies and
    // userId.
    val proficienciesArgument = Sl1()
    CapabilityMutation.__setAspirationalProficiency_userId
    Hi2.b(nm1())
    val userIdArgument = Sl1()
    // Argument order is proficiencies, then userId, matching the order the definitions were
    // touched.
    __root = listOf(
      EX(
        "setAspirationalProficiency",
        setAspirationalProficiencyType,
        emptyList(),
        listOf(proficienciesArgument, userIdArgument),
        __setAspirationalProficiency
      )
    )
  }
}
