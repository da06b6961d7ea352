package com.zalnovik.learning.models.capabilities.type

import unnamed.EntityTypeDescriptor

class UserDetailsType {
  companion object {
    /**
     * The descriptor carries just the name, with three empty lists.
     */
    val type = EntityTypeDescriptor("UserDetailsType", emptyList(), emptyList(), emptyList())
  }
}
