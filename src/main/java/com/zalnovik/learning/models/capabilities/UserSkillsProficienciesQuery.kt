/*
 * Describes a GraphQL query that fetches skill proficiency records, optionally limited to a list
 * of user ids. The runtime sends the document under the operation's id and name, and it writes the
 * optional userIds variable through serializeVariables. It parses the reply via adapter() into
 * Data, then UserSkillsProficiencies, then a list of Proficiency entries. Each entry pairs
 * __typename with UserSkillsProficiencyItem fragment data: capability id, target, proficiency,
 * progress and a nested capability with its categories.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.adapter.UserSkillsProficienciesQuery_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.UserSkillsProficienciesQuery_VariablesAdapter
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem
import com.zalnovik.learning.models.capabilities.selections.UserSkillsProficienciesQuerySelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery

data class UserSkillsProficienciesQuery(
  val userIds: Optional<List<Int>> = Optional.Absent,
) : Query<UserSkillsProficienciesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Root field data typed as CapabilityQuery, with selections taken from
   * UserSkillsProficienciesQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", CapabilityQuery.type).selections(UserSkillsProficienciesQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = UserSkillsProficienciesQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UserSkillsProficienciesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val userSkillsProficiencies: UserSkillsProficiencies?,
  ) : Query.Data

  data class UserSkillsProficiencies(
    val proficiencies: List<Proficiency>?,
  )

  data class Proficiency(
    val __typename: String,
    val userSkillsProficiencyItem: UserSkillsProficiencyItem,
  )

  companion object {
    const val OPERATION_ID: String = "ec467bdb1344705db519e7efb3b15f35b40b8cc0b03172cbd2fc8c580d124ddc"

    val OPERATION_DOCUMENT: String
      get() = "query UserSkillsProficiencies(\$userIds: [Int!]) { userSkillsProficiencies(userIds: \$userIds) { proficiencies { __typename ...UserSkillsProficiencyItem } } }  fragment CategoryItem on CategoryItem { id localizedNames defaultCulture status __typename }  fragment UserSkillsProficiencyItem on UserSkillsProficiencyItemType { capabilityId target proficiency progress capability { id name source description skillsGraphId externalId categories { category { __typename ...CategoryItem } } } }"

    const val OPERATION_NAME: String = "UserSkillsProficiencies"
  }
}
