package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.UserSkillsProfilePermissionQuery

object UserSkillsProfilePermissionQuery_VariablesAdapter {
  fun serializeVariables(writer: unnamed.JsonWriter, value: UserSkillsProfilePermissionQuery, customScalarAdapters: unnamed.CustomScalarAdapters, withDefaultValues: Boolean) {
    // Both variables are always written. userIdentifier goes through the non-null string adapter.
    writer.name("userId")
    unnamed.intAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("userIdentifier")
    unnamed.stringAdapter.toJson(writer, customScalarAdapters, value.userIdentifier)
  }
}
