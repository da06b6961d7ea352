package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class SkillType {
  companion object {
    /**
     * Only the type name is given; all three lists are empty.
     */
    val type = EntityTypeDescriptor("SkillType", emptyList(), emptyList(), emptyList())
  }
}
