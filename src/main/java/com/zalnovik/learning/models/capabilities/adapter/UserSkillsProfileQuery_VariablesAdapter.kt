package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.UserSkillsProfileQuery
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object UserSkillsProfileQuery_VariablesAdapter {
  /**
   * withDefaultValues is never read. Both variables are always written, userId as an Int and
   * userIdentifier as a String.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: UserSkillsProfileQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("userId")
    ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("userIdentifier")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.userIdentifier)
  }
}
