/*
 * Input for one comment on a rating object's dimension; an unset comment stays Optional.Absent and
 * is omitted.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.Optional


data class RatingInstanceCommentInputType(
  val ratingObjectId: String,
  val dimensionKey: String,
  val comment: Optional<String> = Optional.Absent,
)
