/*
 * Models one GraphQL query for the Apollo Kotlin runtime. Each instance carries the template ids
 * and the target user id, exposes the operation text, id and name, and hands variable writing and
 * response parsing to generated adapters. The runtime sends the document with the variables
 * written by serializeVariables, then reads the reply through adapter() into the nested Data
 * classes. The shape and nullability of those classes mirror the selection set in
 * OPERATION_DOCUMENT, and rootField describes the same selections as compiled fields.
 */
package com.zalnovik.learning.models.ratings

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.ratings.adapter.GetRatingTemplatesByIdsQuery_ResponseAdapter
import com.zalnovik.learning.models.ratings.adapter.GetRatingTemplatesByIdsQuery_VariablesAdapter
import com.zalnovik.learning.models.ratings.selections.GetRatingTemplatesByIdsQuerySelections
import com.zalnovik.learning.models.ratings.type.RatingQuery
import java.io.IOException

/**
 * ids is List<Any>, matching the custom Guid scalar used for it in the document. Both variables
 * are non-null there, so every request must supply them.
 */
public data class GetRatingTemplatesByIdsQuery(
  public val ids: List<Any>,
  public val targetUserId: Int,
) : Query<GetRatingTemplatesByIdsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Parses the response JSON into Data, with obj(false) wrapping the generated Data adapter so it
   * reads a JSON object.
   */
  public override fun adapter(): Adapter<Data> =
      GetRatingTemplatesByIdsQuery_ResponseAdapter.Data.obj(false)

  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates writing $ids and $targetUserId to the generated variables adapter, passing
    // withDefaultValues through unchanged; an IOException from the writer propagates to the
    // caller.
    GetRatingTemplatesByIdsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    // The root is typed as RatingQuery and carries the generated __root selection tree, so it
    // matches the fields requested in the document.
    val _field = CompiledField.Builder("data", RatingQuery.type).selections(GetRatingTemplatesByIdsQuerySelections.__root).build()
    return _field
  }

  /**
   * Both the list and each of its elements may be null, so callers must handle a missing result
   * and null entries separately.
   */
  public data class Data(
    public val ratingTemplatesByIds: List<RatingTemplatesById?>?,
  ) : Query.Data

  /**
   * visibleUsers and targetUser are fetched with the same targetUserId variable, so both reflect
   * the user passed to the query.
   */
  public data class RatingTemplatesById(
    public val templateId: String?,
    public val title: String,
    public val description: String,
    public val templateType: String?,
    public val ratingScales: List<RatingScale>?,
    public val skipIntroPage: Boolean,
    public val visibilities: Any?,
    public val visibleUsers: List<VisibleUser>?,
    public val targetUser: TargetUser?,
    public val requestor: Requestor?,
  )

  public data class RatingScale(
    public val ratingScaleId: Int,
    public val name: String,
    public val description: String,
    public val dimensionKey: String,
    public val items: List<Item>?,
    public val questionOverride: String?,
    public val commentResponseType: Int,
    public val ratingResponseType: Int,
  )

  public data class Item(
    public val id: Int,
    public val score: Int?,
    public val scoreDisplay: String,
    public val description: String?,
  )

  public data class VisibleUser(
    public val visibility: String,
    public val userId: Int?,
    public val firstName: String?,
    public val lastName: String?,
    public val photo: String?,
    public val relation: String,
  )

  public data class TargetUser(
    public val userId: Int?,
    public val firstName: String?,
    public val lastName: String?,
    public val photo: String?,
    public val position: String?,
  )

  public data class Requestor(
    public val firstName: String?,
    public val lastName: String?,
    public val photo: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "61f24e94042de76ccfb6319f6b56ce6cabe3df809e32591b10d9931548019f05"

    // ${'$'} inserts a literal dollar sign so Kotlin does not read $ids as a string template.
    // Unlike the const id and name, this getter rebuilds the string on each read.
    public val OPERATION_DOCUMENT: String
      get() = "query GetRatingTemplatesByIds(${'$'}ids: [Guid!]!, ${'$'}targetUserId: Int!) { ratingTemplatesByIds(ids: ${'$'}ids) { templateId title description templateType ratingScales { ratingScaleId name description dimensionKey items { id score scoreDisplay description } questionOverride commentResponseType ratingResponseType } skipIntroPage visibilities visibleUsers(targetUserId: ${'$'}targetUserId) { visibility userId firstName lastName photo relation } targetUser(targetUserId: ${'$'}targetUserId) { userId firstName lastName photo position } requestor { firstName lastName photo } } }"

    public const val OPERATION_NAME: String = "GetRatingTemplatesByIds"
  }
}
