/*
 * Maps the GraphQL String scalar name to the Kotlin class kotlin.String.
 */
package com.zalnovik.learning.models.capabilities.type

import com.apollographql.apollo.api.CustomScalarType


class GraphQLString {
  companion object {
    val type = CustomScalarType("String", "kotlin.String")
  }
}
