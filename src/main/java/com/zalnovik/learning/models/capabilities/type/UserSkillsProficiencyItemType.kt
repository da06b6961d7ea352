package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class UserSkillsProficiencyItemType {
  companion object {
    /**
     * The descriptor carries only the type name; all three lists are empty.
     */
    val type: EntityTypeDescriptor =
      EntityTypeDescriptor("UserSkillsProficiencyItemType", listOf(), listOf(), listOf())
  }
}
