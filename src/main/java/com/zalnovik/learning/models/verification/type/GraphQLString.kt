/*
 * Registers the String scalar under its schema name, mapped to kotlin.String.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.CustomScalarType


/**
 * Built-in String
 */
class GraphQLString {
  companion object {
    val type = CustomScalarType("String", "kotlin.String")
  }
}
