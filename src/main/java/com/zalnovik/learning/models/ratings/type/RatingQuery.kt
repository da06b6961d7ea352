package com.zalnovik.learning.models.ratings.type

import unnamed.EntityTypeDescriptor
import unnamed.VariableName

class RatingQuery {
  companion object {
    /**
     * All three lists are empty, so this descriptor carries only the name.
     */
    val type: EntityTypeDescriptor = EntityTypeDescriptor(
        name = "RatingQuery",
        propertyNames = emptyList(),
        referencedTypes = emptyList(),
        listJson = emptyList()
    )

    /**
     * Each string must match its argument name exactly; a rename here breaks the variable binding.
     */
    val __getRatingActions_featureConnectorKey: VariableName =
        VariableName(name = "featureConnectorKey")

    val __getRatingActions_targetUserId: VariableName = VariableName(name = "targetUserId")

    val __ratings_request: VariableName = VariableName(name = "request")

    /**
     * The name is "ids", plural, unlike the other arguments.
     */
    val __ratingTemplatesByIds_ids: VariableName = VariableName(name = "ids")
  }
}
