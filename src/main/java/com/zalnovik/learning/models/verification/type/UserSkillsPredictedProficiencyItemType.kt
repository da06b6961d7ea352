package com.zalnovik.learning.models.verification.type

import unnamed.EntityTypeDescriptor

class UserSkillsPredictedProficiencyItemType {
  companion object {
    /**
     * Empty interface and possible-type lists, so only this exact name matches.
     */
    val type = EntityTypeDescriptor(name = "UserSkillsPredictedProficiencyItemType",
        interfaces = listOf(),
        possibleTypes = listOf(),
        partialFields = listOf())
  }
}
