/*
 * Declares the skill entry object type by name only, with no fields or interfaces, as the item
 * type of the skills list.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.ObjectType


class SkillPredictedProficiencyItemType {
  companion object {
    val type = ObjectType.Builder(name = "SkillPredictedProficiencyItemType").build()
  }
}
