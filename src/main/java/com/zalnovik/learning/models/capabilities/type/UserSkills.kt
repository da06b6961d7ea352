package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class UserSkills {
  companion object {
    /**
     * The descriptor carries just the name, with three empty lists.
     */
    val type = EntityTypeDescriptor("UserSkills", emptyList(), emptyList(), emptyList())
  }
}
