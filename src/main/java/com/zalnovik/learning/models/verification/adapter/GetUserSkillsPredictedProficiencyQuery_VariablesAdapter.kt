/*
 * Writes the query's variables as JSON name/value pairs: userId as a required integer, and
 * capabilityIds as a list that must be present but may hold null entries.
 */
package com.zalnovik.learning.models.verification.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.verification.GetUserSkillsPredictedProficiencyQuery

object GetUserSkillsPredictedProficiencyQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetUserSkillsPredictedProficiencyQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Each value follows its name, so the caller must already have opened the enclosing JSON
    // object.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("capabilityIds")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.capabilityIds)
  }
}
