/*
 * Writes the two variables of the user skills profile permission query, always in the same order:
 * userId as a JSON integer, then userIdentifier as a JSON string. Neither is wrapped in Optional,
 * so both keys are always present in the output.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.capabilities.UserSkillsProfilePermissionQuery

object UserSkillsProfilePermissionQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: UserSkillsProfilePermissionQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("userIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.userIdentifier)
  }
}
