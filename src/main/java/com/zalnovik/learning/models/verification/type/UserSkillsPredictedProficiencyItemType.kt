/*
 * Declares the per-user item object type by name only, as the item type of the
 * predictedSkillsProficiency list.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.ObjectType


class UserSkillsPredictedProficiencyItemType {
  companion object {
    val type = ObjectType.Builder(name = "UserSkillsPredictedProficiencyItemType").build()
  }
}
