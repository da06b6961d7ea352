/*
 * Maps the GraphQL String scalar onto kotlin.String, the same Kotlin type as ID.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class `GraphQLString` {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
