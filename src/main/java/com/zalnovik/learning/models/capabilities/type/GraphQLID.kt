/*
 * Maps the GraphQL ID scalar to kotlin.String, so IDs are handled as text.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.CustomScalarType


class GraphQLID {
  companion object {
    val type = CustomScalarType("ID", "kotlin.String")
  }
}
