package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class ProficiencyLevelModuleType {
  companion object {
    /**
     * Only the type name is given; all three lists are empty.
     */
    val type = EntityTypeDescriptor("ProficiencyLevelModuleType", emptyList(), emptyList(), emptyList())
  }
}
