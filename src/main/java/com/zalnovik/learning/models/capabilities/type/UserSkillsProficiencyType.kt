/*
 * Holds a single companion ObjectType descriptor named UserSkillsProficiencyType, built once.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class UserSkillsProficiencyType {
  companion object {
    val type: ObjectType =
      ObjectType.Builder(name = "UserSkillsProficiencyType").build()
  }
}
