/*
 * Writes the query's two variables, userId as an integer and userIdentifier as a string, as named
 * JSON values.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.capabilities.UserSkillsProfileQuery

object UserSkillsProfileQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UserSkillsProfileQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Names are written with no beginObject here, so the writer must already be inside an open
    // JSON object.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("userIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.userIdentifier)
  }
}
