/*
 * Models one GraphQL query for Apollo Kotlin that fetches ratings for the single `request` input.
 * The client takes the id, document text and name from this class, writes the variable through the
 * variables adapter, and parses the reply through the response adapter into the nested classes
 * below. The result nests ratings, then dimensions, then individual rater entries. Nullable
 * properties allow the field to be absent, while non-null ones must be present.
 */
package com.zalnovik.learning.models.ratings

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import com.apollographql.apollo.api.CompiledField

import com.zalnovik.learning.models.ratings.adapter.FetchRatingsRequestQuery_ResponseAdapter
import com.zalnovik.learning.models.ratings.adapter.FetchRatingsRequestQuery_VariablesAdapter
import com.zalnovik.learning.models.ratings.selections.FetchRatingsRequestQuerySelections
import com.zalnovik.learning.models.ratings.type.RatingQuery
import com.zalnovik.learning.models.ratings.type.UserRatingsInputType

data class FetchRatingsRequestQuery(
  val request: UserRatingsInputType
) : Query<FetchRatingsRequestQuery.Data> {

  companion object {
    /**
     * The `${"$"}` expression produces a literal dollar sign, so `$request` stays a GraphQL
     * variable instead of becoming a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query FetchRatingsRequest(${"$"}request: UserRatingsInputType!) { ratings(request: ${"$"}request) { ratingObjectId targetUser { lastName firstName photo position } dimensions { dimensionKey total ratings { raterUserId raterUser { firstName lastName photo position } ratingDate score scoreDisplay rangeMin rangeMax scorePercentage relationType comment } } } }"

    /**
     * Returned by `id()` to identify this operation's document, for example as a persisted-query
     * id.
     */
    const val OPERATION_ID: String = "50b1967da71ae87b308debcfc1cbf027a93765d71525a27a724b8ab5687ebc67"

    const val OPERATION_NAME: String = "FetchRatingsRequest"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes only the `request` variable and forwards `withDefaultValues` unchanged.
    FetchRatingsRequestQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * The `false` argument makes the adapter read the object without buffering it first.
   */
  override fun adapter(): Adapter<Data> =
      FetchRatingsRequestQuery_ResponseAdapter.Data.obj(false)

  // Root "data" field with no arguments or conditions, carrying the query's selection tree
  override fun rootField(): CompiledField = CompiledField.Builder("data", RatingQuery.type).selections(FetchRatingsRequestQuerySelections.__root).build()

  /**
   * A null `ratings` list is distinct from an empty one.
   */
  data class Data(
    val ratings: List<Rating>?,
  ) : Query.Data

  data class Rating(
    val ratingObjectId: String,
    val targetUser: TargetUser?,
    val dimensions: List<Dimension>?,
  )

  data class TargetUser(
    val lastName: String?,
    val firstName: String?,
    val photo: String?,
    val position: String?,
  )

  /**
   * Nothing here ties `total` to the size of `ratings`, which may be null on its own.
   */
  data class Dimension(
    val dimensionKey: String,
    val total: Int,
    val ratings: List<Rating1>?,
  )

  /**
   * `ratingDate` is non-null but typed `Any`, so callers must cast it themselves.
   */
  data class Rating1(
    val raterUserId: Int,
    val raterUser: RaterUser?,
    val ratingDate: Any,
    val score: Int?,
    val scoreDisplay: String?,
    val rangeMin: Int?,
    val rangeMax: Int?,
    val scorePercentage: Int?,
    val relationType: String?,
    val comment: String?,
  )

  data class RaterUser(
    val firstName: String?,
    val lastName: String?,
    val photo: String?,
    val position: String?,
  )
}
