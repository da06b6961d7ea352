/*
 * Describes, as an Apollo compiled selection, a mutation that submits a ratings submission and
 * reads back a single boolean.
 */
package com.zalnovik.learning.models.ratings.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledSelection

import com.zalnovik.learning.models.ratings.type.GraphQLBoolean
import com.zalnovik.learning.models.ratings.type.RatingMutation


object SaveSubmitRatingsMutationSelections {
  /**
   * The argument takes the operation variable submission; the field result is a nullable scalar
   * with no nested selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("saveSubmitRatings", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(RatingMutation.__saveSubmitRatings_submission).value(CompiledVariable("submission")).build())).build()
  )
}
