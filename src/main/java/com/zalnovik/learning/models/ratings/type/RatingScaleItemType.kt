package com.zalnovik.learning.models.ratings.type

import unnamed.EntityTypeDescriptor

class RatingScaleItemType {
  companion object {
    val type: EntityTypeDescriptor = EntityTypeDescriptor(
        name = "RatingScaleItemType",
        propertyNames = emptyList(),
        referencedTypes = emptyList(),
        listJson = emptyList()
    )
  }
}
