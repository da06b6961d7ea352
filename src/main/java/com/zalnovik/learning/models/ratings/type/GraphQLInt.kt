/*
 * Maps the GraphQL Int scalar onto kotlin.Int for this package's models.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class `GraphQLInt` {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
