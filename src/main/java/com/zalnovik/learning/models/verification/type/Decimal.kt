/*
 * Maps the schema's Decimal scalar to kotlin.Any, so its values stay untyped.
 */
package com.zalnovik.learning.models.verification.type

import com.apollographql.apollo.api.CustomScalarType


class Decimal {
  companion object {
    val type = CustomScalarType("Decimal", "kotlin.Any")
  }
}
