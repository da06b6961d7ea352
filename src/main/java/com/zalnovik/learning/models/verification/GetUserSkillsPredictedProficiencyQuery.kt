/*
 * Defines an Apollo GraphQL query for one user's predicted skill proficiency across the given
 * capability ids. Apollo calls serializeVariables to write userId and capabilityIds, and sends the
 * document, or its id when persisted queries are used. It then parses the reply through adapter()
 * into Data. In Data, UserSkillsPredictedProficiency wraps the fragment of the same name, which
 * holds each capability's score, level and level sequence per user. rootField ties the selection
 * set to the UserSkillsVerificationQuery type.
 */
package com.zalnovik.learning.models.verification

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.zalnovik.learning.models.verification.adapter.GetUserSkillsPredictedProficiencyQuery_ResponseAdapter
import com.zalnovik.learning.models.verification.adapter.GetUserSkillsPredictedProficiencyQuery_VariablesAdapter
import com.zalnovik.learning.models.verification.selections.GetUserSkillsPredictedProficiencyQuerySelections
import com.zalnovik.learning.models.verification.type.UserSkillsVerificationQuery
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.collections.List

/**
 * userId is sent as the only element of the request's userIds list, so each call asks about one
 * user. capabilityIds matches [String]!: the list itself must be present, but its entries may be
 * null.
 */
public data class GetUserSkillsPredictedProficiencyQuery(
  public val userId: Int,
  public val capabilityIds: List<String?>,
) : Query<GetUserSkillsPredictedProficiencyQuery.Data> {
  /**
   * Returns the operation's hash, which Apollo can send in place of the full document when
   * persisted queries are on.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter. withDefaultValues decides whether variables that have
   * default values are also written.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetUserSkillsPredictedProficiencyQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Reads the response's data object into Data through the generated response adapter.
   */
  override fun adapter(): Adapter<Data> = GetUserSkillsPredictedProficiencyQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root field with its selections. Apollo's normalized cache uses this to read and
   * write this operation's fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = UserSkillsVerificationQuery.type
  )
  .selections(selections = GetUserSkillsPredictedProficiencyQuerySelections.__root)
  .build()

  public data class Data(
    public val userSkillsPredictedProficiency: UserSkillsPredictedProficiency?,
  ) : Query.Data

  /**
   * __typename is selected next to the fragment spread so the response can be matched to the
   * fragment's type.
   */
  public data class UserSkillsPredictedProficiency(
    public val __typename: String,
    /**
     * Synthetic field for 'UserSkillsPredictedProficiency'
     */
    public val userSkillsPredictedProficiency: com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiency,
  )

  public companion object {
    /**
     * Identifies the operation by a hash of the document, so it has to change whenever
     * OPERATION_DOCUMENT changes.
     */
    public const val OPERATION_ID: String =
        "b426086c8d1cadd1511e6af0be5dcfbe1232deb088810b6c10bf9dff11c0d0db"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetUserSkillsPredictedProficiency(${'$'}userId: Int!, ${'$'}capabilityIds: [String]!) {
     *   userSkillsPredictedProficiency(userSkillsPredictedProficiencyRequest: { userIds: [${'$'}userId] capabilityIds: ${'$'}capabilityIds } ) {
     *     __typename
     *     ...UserSkillsPredictedProficiency
     *   }
     * }
     *
     * fragment UserSkillsPredictedProficiency on UserSkillsPredictedProficiencyType {
     *   predictedSkillsProficiency {
     *     userId
     *     skills {
     *       capabilityId
     *       proficiencyScore
     *       proficiencyLevel
     *       proficiencyLevelSequence
     *     }
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetUserSkillsPredictedProficiency(${'$'}userId: Int!, ${'$'}capabilityIds: [String]!) { userSkillsPredictedProficiency(userSkillsPredictedProficiencyRequest: { userIds: [${'$'}userId] capabilityIds: ${'$'}capabilityIds } ) { __typename ...UserSkillsPredictedProficiency } }  fragment UserSkillsPredictedProficiency on UserSkillsPredictedProficiencyType { predictedSkillsProficiency { userId skills { capabilityId proficiencyScore proficiencyLevel proficiencyLevelSequence } } }"

    /**
     * The operation name, which matches the name in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "GetUserSkillsPredictedProficiency"
  }
}
