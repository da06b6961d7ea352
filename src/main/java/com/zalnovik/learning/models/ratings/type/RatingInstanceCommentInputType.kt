package com.zalnovik.learning.models.ratings.type

import unnamed.Optional

/**
 * Both keys are required; comment is Absent unless set.
 */
data class RatingInstanceCommentInputType(
  val ratingObjectId: String,
  val dimensionKey: String,
  val comment: Optional<String> = Optional.Absent,
)
