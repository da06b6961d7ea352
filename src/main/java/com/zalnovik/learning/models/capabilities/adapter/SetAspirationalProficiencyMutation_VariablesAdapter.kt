package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.SetAspirationalProficiencyMutation
import com.zalnovik.learning.models.capabilities.type.adapter.UserSkillsAspirationalProficiencyRequest_InputAdapter
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object SetAspirationalProficiencyMutation_VariablesAdapter {
  /**
   * Only userId and proficiencies are written; unlike the skills mutations there is no
   * userIdentifier. The caller opens and closes the enclosing JSON object.
   */
  fun serializeVariables(
          writer: JsonWriter,
          value: SetAspirationalProficiencyMutation,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
      ): Unit {
    writer.name("userId")
    ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters,value.userId)
    writer.name("proficiencies")
    ScalarAdapters.obj(UserSkillsAspirationalProficiencyRequest_InputAdapter,
        false).toJson(writer, customScalarAdapters, value.proficiencies)
  }
}
