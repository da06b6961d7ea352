/*
 * Maps the GraphQL Float scalar onto kotlin.Double for Kotlin-side values.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class `GraphQLFloat` {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
