/*
 * Describes a GraphQL mutation that sets aspirational proficiencies for one user, carrying the
 * user id and a UserSkillsAspirationalProficiencyRequest as its two variables. The Apollo runtime
 * reads id(), document() and name() to identify and send the operation. It calls
 * serializeVariables to write the variables as JSON, and it parses the reply through adapter()
 * into Data. Data holds a nullable result with a success flag and __typename.
 */
package com.zalnovik.learning.models.capabilities

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter

import com.apollographql.apollo.api.CompiledField

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.adapter.SetAspirationalProficiencyMutation_ResponseAdapter
import com.zalnovik.learning.models.capabilities.adapter.SetAspirationalProficiencyMutation_VariablesAdapter
import com.zalnovik.learning.models.capabilities.selections.SetAspirationalProficiencyMutationSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityMutation
import com.zalnovik.learning.models.capabilities.type.UserSkillsAspirationalProficiencyRequest

data class SetAspirationalProficiencyMutation(
  val userId: Int,
  val proficiencies: UserSkillsAspirationalProficiencyRequest,
) : Mutation<SetAspirationalProficiencyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Describes the response shape to the runtime: a root field named data of type
   * CapabilityMutation, using the selections held in SetAspirationalProficiencyMutationSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", CapabilityMutation.type).selections(SetAspirationalProficiencyMutationSelections.__root).build()

  /**
   * Passing false to obj leaves the Data adapter unbuffered.
   */
  override fun adapter(): Adapter<Data> = SetAspirationalProficiencyMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the variables adapter and passes withDefaultValues through unchanged.
    SetAspirationalProficiencyMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val setAspirationalProficiency: SetAspirationalProficiency?,
  ) : Mutation.Data

  data class SetAspirationalProficiency(
    val success: Boolean,
    val __typename: String,
  )

  companion object {
    const val OPERATION_ID: String = "bd6e10843398333d5108d9f095b9dc65ad69e16d6f5cb82cb48e2e65e2574af6"

    /**
     * The backslash escapes keep each $ literal, so $userId and $proficiencies reach the server as
     * GraphQL variables rather than being read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetAspirationalProficiency(\$userId: Int!, \$proficiencies: UserSkillsAspirationalProficiencyRequest!) { setAspirationalProficiency(userId: \$userId, proficiencies: \$proficiencies) { success __typename } }"

    const val OPERATION_NAME: String = "SetAspirationalProficiency"
  }
}
