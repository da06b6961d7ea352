/*
 * Writes the variables of SetAspirationalProficiencyMutation as JSON name/value pairs into an
 * object the caller has already opened. userId goes out as an Int, then proficiencies as a nested
 * UserSkillsAspirationalProficiencyRequest input object.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.SetAspirationalProficiencyMutation
import com.zalnovik.learning.models.capabilities.type.adapter.UserSkillsAspirationalProficiencyRequest_InputAdapter

object SetAspirationalProficiencyMutation_VariablesAdapter {
  fun serializeVariables(
          writer: JsonWriter,
          value: SetAspirationalProficiencyMutation,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
      ): Unit {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters,value.userId)
    writer.name("proficiencies")
    // Unlike the two skills mutations, no userIdentifier is written; only these two variables go
    // out.
    UserSkillsAspirationalProficiencyRequest_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.proficiencies)
  }
}
