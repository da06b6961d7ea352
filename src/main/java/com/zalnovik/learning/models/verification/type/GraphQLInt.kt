/*
 * Registers the Int scalar under its schema name, mapped to kotlin.Int.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.CustomScalarType


/**
 * Built-in Int
 */
class GraphQLInt {
  companion object {
    val type = CustomScalarType("Int", "kotlin.Int")
  }
}
