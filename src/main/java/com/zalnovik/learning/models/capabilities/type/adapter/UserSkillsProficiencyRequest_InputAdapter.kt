package com.zalnovik.learning.models.capabilities.type.adapter

import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyRequest
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters

object UserSkillsProficiencyRequest_InputAdapter : JsonAdapter<UserSkillsProficiencyRequest> {
  /**
   * This type is request-only, so reading it from a response always throws.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserSkillsProficiencyRequest = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSkillsProficiencyRequest,
  ) {
    // An Absent list writes no key; Present(null) writes the key with a null value.
    if (value.skillsToDeclare is Optional.Present) {
      writer.name("skillsToDeclare")
      // The list may be null, but its entries must not be.
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.obj(UserSkillInput_InputAdapter, false)))).toJson(writer,
          customScalarAdapters, value.skillsToDeclare)
    }
    if (value.skillsToDelete is Optional.Present) {
      writer.name("skillsToDelete")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.obj(UserSkillInput_InputAdapter, false)))).toJson(writer,
          customScalarAdapters, value.skillsToDelete)
    }
  }
}
