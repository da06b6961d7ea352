/*
 * Holds the schema object type RatingScaleType, built from its name alone.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.ObjectType


class RatingScaleType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingScaleType").build()
  }
}
