package com.zalnovik.learning.models.capabilities.type.adapter

import com.zalnovik.learning.models.capabilities.type.UserSkillsInterestsRequest
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters

object UserSkillsInterestsRequest_InputAdapter : JsonAdapter<UserSkillsInterestsRequest> {
  /**
   * This type is request-only, so reading it from a response always throws.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserSkillsInterestsRequest = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSkillsInterestsRequest,
  ) {
    // An Absent list writes no key; Present(null) writes the key with a null value.
    if (value.skillsToImprove is Optional.Present) {
      writer.name("skillsToImprove")
      // The list may be null, but its entries go through UserSkillInput_InputAdapter without a
      // null wrapper, so they must not be null.
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.obj(UserSkillInput_InputAdapter, false)))).toJson(writer,
          customScalarAdapters, value.skillsToImprove)
    }
    if (value.skillsToIgnore is Optional.Present) {
      writer.name("skillsToIgnore")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.obj(UserSkillInput_InputAdapter, false)))).toJson(writer,
          customScalarAdapters, value.skillsToIgnore)
    }
    if (value.skillsToDelete is Optional.Present) {
      writer.name("skillsToDelete")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.obj(UserSkillInput_InputAdapter, false)))).toJson(writer,
          customScalarAdapters, value.skillsToDelete)
    }
  }
}
