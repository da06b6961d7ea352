package com.zalnovik.learning.models.ratings.type

import unnamed.EntityTypeDescriptor
import unnamed.VariableName

class RatingTemplateType {
  companion object {
    /**
     * All three lists are empty, so this descriptor carries only the name.
     */
    val type: EntityTypeDescriptor = EntityTypeDescriptor(
        name = "RatingTemplateType",
        propertyNames = emptyList(),
        referencedTypes = emptyList(),
        listJson = emptyList()
    )

    /**
     * This constant and the one below share the name "targetUserId" but remain separate constants.
     */
    val __targetUser_targetUserId: VariableName = VariableName(name = "targetUserId")

    val __visibleUsers_targetUserId: VariableName = VariableName(name = "targetUserId")
  }
}
