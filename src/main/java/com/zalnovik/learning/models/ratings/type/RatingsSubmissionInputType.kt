/*
 * Describes one ratings submission as a GraphQL input value. Every field defaults to
 * Optional.Absent, so Apollo leaves unset fields out of the input rather than sending null.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.Optional


data class RatingsSubmissionInputType(
  val templateId: Optional<String> = Optional.Absent,
  val targetUserId: Optional<Int> = Optional.Absent,
  val raterUserId: Optional<Int> = Optional.Absent,
  val compositeObjectId: Optional<String> = Optional.Absent,
  val compositeObjectRoot: Optional<String> = Optional.Absent,
  val level: Optional<Int> = Optional.Absent,
  val scores: Optional<List<RatingInstanceScoreInputType?>> = Optional.Absent,
  val comments: Optional<List<RatingInstanceCommentInputType?>> = Optional.Absent,
)
