/*
 * Describes the GraphQL object type UserDetailsType by its name alone.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.ObjectType


class UserDetailsType {
  companion object {
    val type = ObjectType.Builder(name = "UserDetailsType").build()
  }
}
