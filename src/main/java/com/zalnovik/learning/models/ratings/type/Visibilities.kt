/*
 * Declares the GraphQL custom scalar Visibilities and maps it to kotlin.Any, so its values carry
 * no static type.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.CustomScalarType


class Visibilities {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "Visibilities",
      "kotlin.Any"
    )
  }
}
