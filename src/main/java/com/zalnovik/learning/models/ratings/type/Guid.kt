/*
 * Describes the schema's Guid scalar, exposed to Kotlin as untyped kotlin.Any.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class Guid {
  companion object {
    val type: CustomScalarType = CustomScalarType("Guid", "kotlin.Any")
  }
}
