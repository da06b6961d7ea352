/*
 * Input for one score on a rating object's dimension; Optional<Int?> separates an omitted score or
 * targetScore from an explicit null.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.Optional


data class RatingInstanceScoreInputType(
  val ratingObjectId: String,
  val score: Optional<Int?> = Optional.Absent,
  val targetScore: Optional<Int?> = Optional.Absent,
  val dimensionKey: String,
)
