package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.DevelopingSkillsMutation
import com.zalnovik.learning.models.capabilities.type.adapter.UserSkillsInterestsRequest_InputAdapter
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object DevelopingSkillsMutation_VariablesAdapter {
  /**
   * Same shape as the declared-skills variables, except that skills goes through the interests
   * input adapter. Names are written without surrounding braces, so the caller owns the enclosing
   * object.
   */
  fun serializeVariables(
          writer: JsonWriter,
          value: DevelopingSkillsMutation,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
      ): Unit {
    writer.name("userId")
    ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters,value.userId)
    writer.name("userIdentifier")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters,value.userIdentifier)
    writer.name("skills")
    ScalarAdapters.obj(UserSkillsInterestsRequest_InputAdapter,
        false).toJson(writer, customScalarAdapters, value.skills)
  }
}
