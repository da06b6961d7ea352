/*
 * Describes the GraphQL mutation that stores a user's skill proficiencies through Apollo. The
 * three constructor values are the operation's variables, and the generated variables adapter
 * writes them out. The response adapter parses the reply into Data, then PutUserSkillsProficiency,
 * then the UserSkills fragment. The document string carries every fragment that UserSkills pulls
 * in, either directly or through other fragments. The parsed shape therefore depends on that
 * string and on the generated selections staying in step.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters

import com.apollographql.apollo.api.CompiledField

import com.zalnovik.learning.models.capabilities.adapter.DeclaredSkillsMutation_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.DeclaredSkillsMutation_VariablesAdapter
import com.zalnovik.learning.models.capabilities.fragment.UserSkills
import com.zalnovik.learning.models.capabilities.selections.DeclaredSkillsMutationSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityMutation
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyRequest
import java.io.IOException

/**
 * All three values are non-null and have no Optional wrappers, matching the "!" on each variable
 * in the document, so every call must supply them.
 */
data class DeclaredSkillsMutation(
  val userId: Int,
  val userIdentifier: String,
  val skills: UserSkillsProficiencyRequest,
) : Mutation<DeclaredSkillsMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Same unbuffered object wrapping as the search query: the Data adapter reads
   * putUserSkillsProficiency straight from the JSON stream.
   */
  public override fun adapter(): Adapter<Data> = DeclaredSkillsMutation_ResponseAdapter.Data.obj(false)

  /**
   * withDefaultValues is passed through unchanged. Each field is required, so all three are always
   * written.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = DeclaredSkillsMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  // Root "data" field typed as CapabilityMutation with the operation's selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", CapabilityMutation.type).selections(DeclaredSkillsMutationSelections.__root).build()

  /**
   * putUserSkillsProficiency is nullable, so a null result for the mutation field parses without
   * error and callers must check it.
   */
  public data class Data(
    public val putUserSkillsProficiency: PutUserSkillsProficiency?,
  ) : Mutation.Data

  /**
   * userSkills is non-nullable, unlike skillItem in the search query. Every returned object is
   * read as a full UserSkills fragment.
   */
  public data class PutUserSkillsProficiency(
    public val __typename: String,
    public val userSkills: UserSkills,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d3d8fcbba334d5a649658a411351a9e79b704dad85b627294a4b77d1a826e808"

    /**
     * The fragments nest. UserSkills spreads UserSkill, UserSkillToImprove and UserSkillDetected.
     * Each of those spreads Skill, which spreads CategoryItem. Dropping any definition would leave
     * a spread the server cannot resolve. Every level also selects __typename.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation DeclaredSkillsMutation(\$userId: Int!, \$userIdentifier: String!, \$skills: UserSkillsProficiencyRequest!) { putUserSkillsProficiency(userId: \$userId, userIdentifier: \$userIdentifier, skills: \$skills) { __typename ...UserSkills } }  fragment CategoryItem on CategoryItem { id localizedNames defaultCulture status __typename }  fragment Skill on SkillType { id name description source externalId skillsGraphId categories { category { __typename ...CategoryItem } __typename } __typename }  fragment UserSkill on UserSkill { capabilityId skill { __typename ...Skill } __typename }  fragment UserSkillToImprove on UserSkillToImprove { aspirationalProficiency capabilityId progress skill { __typename ...Skill } __typename }  fragment UserSkillDetected on UserSkillDetected { capabilityId relevanceId skill { __typename ...Skill } __typename }  fragment UserSkills on UserSkills { declaredSkills { __typename ...UserSkill } toIgnoreSkills { __typename ...UserSkill } skillsToDevelop { __typename ...UserSkillToImprove } suggestedSkills { __typename ...UserSkillDetected } __typename }"

    public const val OPERATION_NAME: String = "DeclaredSkillsMutation"
  }
}
