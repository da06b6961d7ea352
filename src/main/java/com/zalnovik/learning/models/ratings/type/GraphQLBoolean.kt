/*
 * Names the GraphQL Boolean scalar and its Kotlin mapping, kotlin.Boolean.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class `GraphQLBoolean` {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
