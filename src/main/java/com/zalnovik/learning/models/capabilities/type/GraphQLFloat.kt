/*
 * Maps the GraphQL Float scalar to kotlin.Double, so Float values are doubles.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.CustomScalarType


class GraphQLFloat {
  companion object {
    val type = CustomScalarType("Float", "kotlin.Double")
  }
}
