/*
 * Holds the RatingMutation object type plus a prebuilt definition of the argument named
 * submission, both created once in the companion object and reused.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledArgumentDefinition


class RatingMutation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingMutation").build()

    val __saveSubmitRatings_submission: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "submission").build()
  }
}
