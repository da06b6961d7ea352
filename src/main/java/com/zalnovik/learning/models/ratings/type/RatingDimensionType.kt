package com.zalnovik.learning.models.ratings.type

import unnamed.EntityTypeDescriptor

class RatingDimensionType {
  companion object {
    /**
     * All three lists are empty, so this descriptor carries only the name.
     */
    val type: EntityTypeDescriptor = EntityTypeDescriptor(
        name = "RatingDimensionType",
        propertyNames = emptyList(),
        referencedTypes = emptyList(),
        listJson = emptyList()
    )
  }
}
