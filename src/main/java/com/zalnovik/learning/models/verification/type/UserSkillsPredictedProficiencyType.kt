package com.zalnovik.learning.models.verification.type

import unnamed.EntityTypeDescriptor

class UserSkillsPredictedProficiencyType {
  companion object {
    /**
     * The inline fragment's type condition uses this same name.
     */
    val type = EntityTypeDescriptor(name = "UserSkillsPredictedProficiencyType",
        interfaces = listOf(),
        possibleTypes = listOf(),
        partialFields = listOf())
  }
}
