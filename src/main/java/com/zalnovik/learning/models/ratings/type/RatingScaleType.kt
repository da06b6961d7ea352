package com.zalnovik.learning.models.ratings.type

import unnamed.EntityTypeDescriptor

class RatingScaleType {
  companion object {
    val type: EntityTypeDescriptor = EntityTypeDescriptor(
        name = "RatingScaleType",
        propertyNames = emptyList(),
        referencedTypes = emptyList(),
        listJson = emptyList()
    )
  }
}
