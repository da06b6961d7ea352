/*
 * Describes a GraphQL query that fetches the rating actions for one feature connector key and one
 * target user id, and tells the Apollo runtime how to send it and read the reply. The two
 * constructor values are written out as query variables by the variables adapter. The response
 * JSON is parsed into Data by the response adapter. rootField ties the selection set to the
 * RatingQuery type, and the companion holds the name, id and text returned by name, id and
 * document.
 */
package com.zalnovik.learning.models.ratings

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.ratings.adapter.GetRatingActionsQuery_ResponseAdapter
import com.zalnovik.learning.models.ratings.adapter.GetRatingActionsQuery_VariablesAdapter
import com.zalnovik.learning.models.ratings.selections.GetRatingActionsQuerySelections
import com.zalnovik.learning.models.ratings.type.RatingQuery
import java.io.IOException

public data class GetRatingActionsQuery(
  public val featureConnectorKey: String,
  public val targetUserId: Int,
) : Query<GetRatingActionsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GetRatingActionsQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = GetRatingActionsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", RatingQuery.type).selections(GetRatingActionsQuerySelections.__root).build()

  /**
   * A null getRatingActions means the field itself came back null, which is not the same as an
   * empty list, so callers must check for both.
   */
  public data class Data(
    public val getRatingActions: List<GetRatingAction>?,
  ) : Query.Data

  /**
   * Only description may be null; templateId, title and prompt are always present, matching the
   * four fields listed in the query text below.
   */
  public data class GetRatingAction(
    public val templateId: String,
    public val title: String,
    public val description: String?,
    public val prompt: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "310256e8352934fa4e3cdc5078c484f99c3e0de2b0ddaae2acbee1018e657420"

    public const val OPERATION_NAME: String = "GetRatingActions"

    /**
     * A dollar sign followed by a name would start a Kotlin string template, so ${'$'} is used to
     * insert a literal dollar sign before each GraphQL variable name.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetRatingActions(${'$'}featureConnectorKey: String!, ${'$'}targetUserId: Int!) { getRatingActions(featureConnectorKey: ${'$'}featureConnectorKey, targetUserId: ${'$'}targetUserId) { templateId title description prompt } }"
  }
}
