package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class UserSkillsAvailableActionsType {
  companion object {
    /**
     * The descriptor carries just the name, with three empty lists.
     */
    val type = EntityTypeDescriptor("UserSkillsAvailableActionsType", emptyList(), emptyList(),
        emptyList())
  }
}
