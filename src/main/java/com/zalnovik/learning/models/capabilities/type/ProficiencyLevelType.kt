package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class ProficiencyLevelType {
  companion object {
    /**
     * The descriptor carries just the name, with three empty lists.
     */
    val type = EntityTypeDescriptor("ProficiencyLevelType", emptyList(), emptyList(), emptyList())
  }
}
