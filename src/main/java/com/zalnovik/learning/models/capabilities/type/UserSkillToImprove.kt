/*
 * Describes the GraphQL object type UserSkillToImprove by its name alone.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class UserSkillToImprove {
  companion object {
    val type = ObjectType.Builder(name = "UserSkillToImprove").build()
  }
}
