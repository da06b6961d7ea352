/*
 * Registers the Boolean scalar under its schema name, mapped to kotlin.Boolean.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.CustomScalarType


/**
 * Built-in Boolean
 */
class GraphQLBoolean {
  companion object {
    val type = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
