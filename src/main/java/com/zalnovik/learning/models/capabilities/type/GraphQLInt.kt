/*
 * Maps the GraphQL Int scalar name to the Kotlin class kotlin.Int.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.CustomScalarType


class GraphQLInt {
  companion object {
    val type = CustomScalarType("Int", "kotlin.Int")
  }
}
