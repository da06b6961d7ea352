/*
 * Describes one GraphQL search query for Apollo. The operation text, name and id come from the
 * companion constants. The variables adapter writes the request, and the response adapter reads
 * the reply into Data. The parsed tree runs from Data to SearchCapabilities to a list of
 * PagedResult entries, each holding its __typename and the SkillItem fragment fields. The list and
 * each of its elements are nullable, so callers must handle a missing result and null entries.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters

import com.apollographql.apollo.api.CompiledField

import com.zalnovik.learning.models.capabilities.adapter.CapabilityElasticSearchQuery_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.CapabilityElasticSearchQuery_VariablesAdapter
import com.zalnovik.learning.models.capabilities.fragment.SkillItem
import com.zalnovik.learning.models.capabilities.selections.CapabilityElasticSearchQuerySelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.ElasticSearchInputType
import java.io.IOException

/**
 * The request defaults to Optional.Absent, matching the document, where elasticSearchRequest is declared
 * without "!" and so may be left out.
 */
data class CapabilityElasticSearchQuery(
  val elasticSearchRequest: Optional<ElasticSearchInputType> = Optional.Absent
) : Query<CapabilityElasticSearchQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Wraps the generated Data adapter as an object adapter, passing false so the JSON is not
   * buffered first.
   */
  public override fun adapter(): Adapter<Data> = CapabilityElasticSearchQuery_ResponseAdapter.Data.obj(false)

  /**
   * Delegates to the generated variables adapter; an Absent request is left out of the variables
   * JSON rather than written as null.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = CapabilityElasticSearchQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  // Root "data" field typed as CapabilityQuery with the operation's selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", CapabilityQuery.type).selections(CapabilityElasticSearchQuerySelections.__root).build()

  public data class Data(
    public val searchCapabilities: SearchCapabilities?,
  ) : Query.Data

  public data class SearchCapabilities(
    public val pagedResult: List<PagedResult?>?,
  )

  /**
   * skillItem is filled only when the entry's type matches the SkillItem fragment's SkillType;
   * otherwise it stays null while __typename is still set.
   */
  public data class PagedResult(
    public val __typename: String,
    public val skillItem: SkillItem?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a9edd7b4784cebf09241411884c2ff597eb5bc7416e4dce99c80ac32263e4869"

    /**
     * The escaped dollar signs keep Kotlin from treating the variable names as templates. The
     * SkillItem fragment definition is appended because the server must receive every fragment the
     * query spreads.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CapabilityElasticSearch(\$elasticSearchRequest: ElasticSearchInputType) { searchCapabilities(elasticSearchRequest: \$elasticSearchRequest) { pagedResult { __typename ...SkillItem } } }  fragment SkillItem on SkillType { id name description externalId source skillsGraphId }"

    public const val OPERATION_NAME: String = "CapabilityElasticSearch"
  }
}
