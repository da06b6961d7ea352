package com.zalnovik.learning.models.ratings.type

import unnamed.EntityTypeDescriptor
import unnamed.VariableName

class RatingMutation {
  companion object {
    /**
     * All three lists are empty, so this descriptor carries only the name.
     */
    val type: EntityTypeDescriptor = EntityTypeDescriptor(
        name = "RatingMutation",
        propertyNames = emptyList(),
        referencedTypes = emptyList(),
        listJson = emptyList()
    )

    /**
     * The string must match the argument name used in the submitting operation.
     */
    val __saveSubmitRatings_submission: VariableName = VariableName(name = "submission")
  }
}
