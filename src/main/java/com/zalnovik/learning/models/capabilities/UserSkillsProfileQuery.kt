/*
 * Describes one GraphQL query that fetches a user's skills profile for the two constructor values,
 * and gives the Apollo runtime what it needs to send the query and read the reply. The runtime
 * takes the text, name and id from the companion constants. It writes the variables through the
 * variables adapter and parses the reply through the response adapter into Data. Data holds one
 * nullable UserSkillsProfile, which pairs the reply's __typename with the fragment model carrying
 * the profile fields.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.adapter.UserSkillsProfileQuery_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.UserSkillsProfileQuery_VariablesAdapter
import com.zalnovik.learning.models.capabilities.selections.UserSkillsProfileQuerySelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery

data class UserSkillsProfileQuery(
  val userId: Int,
  val userIdentifier: String,
) : Query<UserSkillsProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passing this object lets the adapter read userId and userIdentifier, which fill the $userId
    // and $userIdentifier arguments declared in OPERATION_DOCUMENT.
    UserSkillsProfileQuery_VariablesAdapter.serializeVariables(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues,
    )
  }

  override fun adapter(): Adapter<Data> =
    UserSkillsProfileQuery_ResponseAdapter.Data.obj(false)

  /**
   * The root is named data and typed CapabilityQuery, with its selection tree taken from
   * UserSkillsProfileQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", CapabilityQuery.type).selections(UserSkillsProfileQuerySelections.__root).build()

  data class Data(
    val userSkillsProfile: UserSkillsProfile?,
  ) : Query.Data

  /**
   * __typename is kept beside the fragment model so the concrete type of the returned object stays
   * available.
   */
  data class UserSkillsProfile(
    val __typename: String,
    val userSkillsProfile: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProfile,
  )

  companion object {
    const val OPERATION_ID: String = "3a13a06d71ec04b1f55c11403317747c777b84a5729ab75855e59b99b2397a0a"

    const val OPERATION_NAME: String = "UserSkillsProfile"

    /**
     * A getter, so the string is built on each access; ${'$'} yields a literal dollar sign. The
     * fragments nest: UserSkillsProfile spreads UserSkill, UserSkillToImprove and
     * UserSkillDetected, each of which spreads Skill, which spreads CategoryItem.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserSkillsProfile(${'$'}userId: Int!, ${'$'}userIdentifier: String!) { userSkillsProfile(userId: ${'$'}userId, userIdentifier: ${'$'}userIdentifier) { __typename ...UserSkillsProfile } }  fragment CategoryItem on CategoryItem { id localizedNames defaultCulture status __typename }  fragment Skill on SkillType { id name description source externalId skillsGraphId categories { category { __typename ...CategoryItem } __typename } __typename }  fragment UserSkill on UserSkill { capabilityId skill { __typename ...Skill } __typename }  fragment UserSkillToImprove on UserSkillToImprove { aspirationalProficiency capabilityId progress skill { __typename ...Skill } __typename }  fragment UserSkillDetected on UserSkillDetected { capabilityId relevanceId skill { __typename ...Skill } __typename }  fragment UserSkillsProfile on UserSkillsProfile { isDetectionWizardComplete createdBy userId lastDetectionDate userDetails { firstName lastName managerId photo position __typename } declaredSkills { __typename ...UserSkill } toIgnoreSkills { __typename ...UserSkill } skillsToDevelop { __typename ...UserSkillToImprove } suggestedSkills { __typename ...UserSkillDetected } __typename }"
  }
}
