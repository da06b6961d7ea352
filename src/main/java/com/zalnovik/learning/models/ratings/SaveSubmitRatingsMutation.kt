/*
 * Describes a GraphQL mutation that sends one ratings submission and reads back a single Boolean
 * result. The submission input object is written as the one query variable by the variables
 * adapter, and the response adapter parses the reply into Data. rootField binds the selection set
 * to the RatingMutation type, while the companion constants supply the name, id and text.
 */
package com.zalnovik.learning.models.ratings

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.ratings.adapter.SaveSubmitRatingsMutation_ResponseAdapter
import com.zalnovik.learning.models.ratings.adapter.SaveSubmitRatingsMutation_VariablesAdapter
import com.zalnovik.learning.models.ratings.selections.SaveSubmitRatingsMutationSelections
import com.zalnovik.learning.models.ratings.type.RatingMutation
import com.zalnovik.learning.models.ratings.type.RatingsSubmissionInputType
import java.io.IOException

public data class SaveSubmitRatingsMutation(
  public val submission: RatingsSubmissionInputType,
) : Mutation<SaveSubmitRatingsMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Any IOException raised while writing to the JsonWriter propagates to the caller, as the
   * annotation declares.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = SaveSubmitRatingsMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = SaveSubmitRatingsMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", RatingMutation.type).selections(SaveSubmitRatingsMutationSelections.__root).build()

  /**
   * The result is nullable, so a caller sees true, false or null and must decide what a null
   * outcome means.
   */
  public data class Data(
    public val saveSubmitRatings: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "f5fe9ead0ec336eea829425b30e62474f1d9df88e6b5f74c51253bc4d4cd9f93"

    public const val OPERATION_NAME: String = "SaveSubmitRatings"

    /**
     * Unlike the query, this mutation selects no subfields, because it returns a scalar; the
     * ${'$'} escapes keep the variable name literal.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SaveSubmitRatings(${'$'}submission: RatingsSubmissionInputType!) { saveSubmitRatings(submission: ${'$'}submission) }"
  }
}
