/*
 * Registers the Float scalar under its schema name, mapped to kotlin.Double.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.CustomScalarType


/**
 * Built-in Float
 */
class GraphQLFloat {
  companion object {
    val type = CustomScalarType("Float", "kotlin.Double")
  }
}
