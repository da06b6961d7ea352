/*
 * Writes the variables of DeclaredSkillsMutation as JSON name/value pairs into an object the
 * caller has already opened on the writer, in the order userId, userIdentifier, skills. userId
 * goes through IntAdapter, userIdentifier through StringAdapter, and skills through the
 * input-object adapter for UserSkillsProficiencyRequest.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.DeclaredSkillsMutation
import com.zalnovik.learning.models.capabilities.type.adapter.UserSkillsProficiencyRequest_InputAdapter

object DeclaredSkillsMutation_VariablesAdapter {
  fun serializeVariables(
          writer: JsonWriter,
          value: DeclaredSkillsMutation,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
      ): Unit {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters,value.userId)
    writer.name("userIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters,value.userIdentifier)
    writer.name("skills")
    // obj(false) writes skills as one nested JSON object rather than as a list.
    UserSkillsProficiencyRequest_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.skills)
  }
}
