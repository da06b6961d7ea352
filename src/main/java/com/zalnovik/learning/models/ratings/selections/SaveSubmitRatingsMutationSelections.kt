package com.zalnovik.learning.models.ratings.selections

import com.zalnovik.learning.models.ratings.type.GraphQLBoolean
import com.zalnovik.learning.models.ratings.type.RatingMutation

import unnamed.Argument
import unnamed.Field
import unnamed.OptionalValue
import unnamed.Selection
import unnamed.VariableValue

/**
 * Selection tree for the saveSubmitRatings mutation. The submission is passed in through the
 * argument defined on RatingMutation.
 */
object SaveSubmitRatingsMutationSelections {
  /**
   * There are no sub-selections because the result is a single Boolean scalar.
   */
  val __root: List<Selection> = listOf(
    Field(
      name = "saveSubmitRatings",
      type = GraphQLBoolean.type,
      condition = emptyList(),
      arguments = run {
        // resolve the argument definition and wrap its variable before building the argument list
        RatingMutation.__saveSubmitRatings_submission
        OptionalValue.Present(VariableValue())
        listOf(Argument())
      },
      selections = emptyList()
    )
  )
}
