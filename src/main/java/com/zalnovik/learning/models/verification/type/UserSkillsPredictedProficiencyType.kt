/*
 * Declares the query result object type by name only, used as the userSkillsPredictedProficiency
 * field's type and as the fragment's type condition.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.ObjectType


class UserSkillsPredictedProficiencyType {
  companion object {
    val type = ObjectType.Builder(name = "UserSkillsPredictedProficiencyType").build()
  }
}
