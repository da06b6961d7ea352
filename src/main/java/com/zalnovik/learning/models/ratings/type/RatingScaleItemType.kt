/*
 * Holds the schema object type named RatingScaleItemType, built from its name alone.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.ObjectType


class RatingScaleItemType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingScaleItemType").build()
  }
}
