package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class UserSkillsProficiencyType {
  companion object {
    /**
     * The descriptor carries only the type name; all three lists are empty.
     */
    val type: EntityTypeDescriptor =
      EntityTypeDescriptor("UserSkillsProficiencyType", listOf(), listOf(), listOf())
  }
}
