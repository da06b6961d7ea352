package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.UserSkillsProficienciesQuery

object UserSkillsProficienciesQuery_VariablesAdapter {
  fun serializeVariables(writer: unnamed.JsonWriter, value: UserSkillsProficienciesQuery, customScalarAdapters: unnamed.CustomScalarAdapters, withDefaultValues: Boolean) {
    // Absent leaves the key out entirely. Present(null) still writes userIds with a null value.
    if (value.userIds is unnamed.Optional.Present) {
      writer.name("userIds")
      unnamed.present(unnamed.nullable(unnamed.list(unnamed.intAdapter))).toJson(writer, customScalarAdapters, value.userIds)
    }
  }
}
