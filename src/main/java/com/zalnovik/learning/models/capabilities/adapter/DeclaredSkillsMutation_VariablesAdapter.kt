package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.DeclaredSkillsMutation
import com.zalnovik.learning.models.capabilities.type.adapter.UserSkillsProficiencyRequest_InputAdapter
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object DeclaredSkillsMutation_VariablesAdapter {
  /**
   * Writes the three variables under the names the operation declares. No beginObject or endObject
   * is emitted, so the caller must already have the enclosing object open.
   */
  fun serializeVariables(
          writer: JsonWriter,
          value: DeclaredSkillsMutation,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
      ): Unit {
    writer.name("userId")
    ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters,value.userId)
    writer.name("userIdentifier")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters,value.userIdentifier)
    writer.name("skills")
    ScalarAdapters.obj(UserSkillsProficiencyRequest_InputAdapter,
        false).toJson(writer, customScalarAdapters, value.skills)
  }
}
