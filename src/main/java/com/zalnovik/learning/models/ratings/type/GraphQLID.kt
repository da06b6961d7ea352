/*
 * Maps the GraphQL ID scalar onto kotlin.String, so IDs travel as text.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class `GraphQLID` {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
