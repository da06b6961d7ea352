package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class UserSkillDetected {
  companion object {
    /**
     * The descriptor carries just the name, with three empty lists.
     */
    val type = EntityTypeDescriptor("UserSkillDetected", emptyList(), emptyList(), emptyList())
  }
}
