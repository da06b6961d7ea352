/*
 * Holds the schema object type RatingItemType, built from its name alone.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.ObjectType


class RatingItemType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingItemType").build()
  }
}
