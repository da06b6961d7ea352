/*
 * Describes which user ratings a query should fetch. Each field defaults to Optional.Absent, so
 * unset fields are left out of the input.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.Optional


data class UserRatingsInputType(
  val ratingObjectIds: Optional<List<String>?> = Optional.Absent,
  val targetUserId: Optional<Int> = Optional.Absent,
  val raterUserId: Optional<Int> = Optional.Absent,
  val dimensionKey: Optional<String> = Optional.Absent,
  val aggregateType: Optional<Int> = Optional.Absent,
  val depth: Optional<Int> = Optional.Absent,
  val isDepthPerRater: Optional<Boolean> = Optional.Absent,
  val ratingsToInclude: Optional<RatingsToInclude> = Optional.Absent,
)
