/*
 * Describes the schema's DateTime scalar, which Kotlin code sees as untyped kotlin.Any.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
