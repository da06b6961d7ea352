package com.zalnovik.learning.models.capabilities

import com.zalnovik.learning.models.capabilities.adapter.CapabilityElasticSearchQuery_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.CapabilityElasticSearchQuery_VariablesAdapter
import com.zalnovik.learning.models.capabilities.fragment.SkillItem
import com.zalnovik.learning.models.capabilities.selections.CapabilityElasticSearchQuerySelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.ElasticSearchInputType
import java.io.IOException
import unnamed.EX
import unnamed.Hi2
import unnamed.O2
import unnamed.P2
import unnamed.ng0
import unnamed.rB2
import unnamed.si2
import unnamed.wl1

/**
 * The request defaults to Hi2.a.a, matching the document, where elasticSearchRequest is declared
 * without "!" and so may be left out.
 */
data class CapabilityElasticSearchQuery(
  val elasticSearchRequest: Hi2<ElasticSearchInputType> = Hi2.a.a
) : rB2<CapabilityElasticSearchQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): O2<Data> = P2.c(CapabilityElasticSearchQuery_ResponseAdapter.Data, false)

  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: wl1,
    customScalarAdapters: ng0,
    withDefaultValues: Boolean,
  ): Unit = CapabilityElasticSearchQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  // Root "data" field typed as CapabilityQuery with the operation's selections
  public fun rootField(): EX = EX("data", CapabilityQuery.type, emptyList(), emptyList(),
      CapabilityElasticSearchQuerySelections.__root)

  public data class Data(
    public val searchCapabilities: SearchCapabilities?,
  ) : si2.a

  /**
   * Both the list and each entry in it may be null.
   */
  public data class SearchCapabilities(
    public val pagedResult: List<PagedResult?>?,
  )

  /**
   * __typename is always selected; skillItem comes from a SkillItem spread on SkillType, so it
   * stays null for items of any other type.
   */
  public data class PagedResult(
    public val __typename: String,
    public val skillItem: SkillItem?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a9edd7b4784cebf09241411884c2ff597eb5bc7416e4dce99c80ac32263e4869"

    /**
     * Field and fragment names in this text must match Data, SearchCapabilities and PagedResult,
     * which mirror its selection shape.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CapabilityElasticSearch(\$elasticSearchRequest: ElasticSearchInputType) { searchCapabilities(elasticSearchRequest: \$elasticSearchRequest) { pagedResult { __typename ...SkillItem } } }  fragment SkillItem on SkillType { id name description externalId source skillsGraphId }"

    public const val OPERATION_NAME: String = "CapabilityElasticSearch"
  }
}
