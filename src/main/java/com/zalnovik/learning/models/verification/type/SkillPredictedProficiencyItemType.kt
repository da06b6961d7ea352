package com.zalnovik.learning.models.verification.type

import unnamed.EntityTypeDescriptor

class SkillPredictedProficiencyItemType {
  companion object {
    /**
     * Empty interface and possible-type lists, so this type matches only its own name.
     */
    val type = EntityTypeDescriptor(name = "SkillPredictedProficiencyItemType",
        interfaces = listOf(),
        possibleTypes = listOf(),
        partialFields = listOf())
  }
}
