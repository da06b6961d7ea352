/*
 * Exposes the GraphQL object type named RatingsType, built with no fields set.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.ObjectType

class RatingsType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "RatingsType").build()
  }
}
