/*
 * Maps the GraphQL Boolean scalar name to the Kotlin class kotlin.Boolean.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.CustomScalarType


class GraphQLBoolean {
  companion object {
    val type = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
