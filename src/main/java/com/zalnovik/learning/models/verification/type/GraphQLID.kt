/*
 * Maps the ID scalar to kotlin.String, so identifiers are handled as plain strings.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.CustomScalarType


class GraphQLID {
  companion object {
    val type = CustomScalarType("ID", "kotlin.String")
  }
}
