package com.zalnovik.learning.models.verification.type

import unnamed.EntityTypeDescriptor
import unnamed.VariableName

class UserSkillsVerificationQuery {
  companion object {
    /**
     * Argument name the request map of userIds and capabilityIds is sent under.
     */
    val __userSkillsPredictedProficiency_userSkillsPredictedProficiencyRequest: VariableName = VariableName.Builder("userSkillsPredictedProficiencyRequest").build()

    val type = EntityTypeDescriptor(name = "UserSkillsVerificationQuery",
        interfaces = listOf(),
        possibleTypes = listOf(),
        partialFields = listOf())
  }
}
