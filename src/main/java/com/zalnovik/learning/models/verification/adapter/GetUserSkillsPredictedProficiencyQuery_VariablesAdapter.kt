package com.zalnovik.learning.models.verification.adapter

import com.zalnovik.learning.models.verification.GetUserSkillsPredictedProficiencyQuery
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object GetUserSkillsPredictedProficiencyQuery_VariablesAdapter {
  /**
   * Both variables are always written, whatever withDefaultValues is.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: GetUserSkillsPredictedProficiencyQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.h0("userId")
    ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.h0("capabilityIds")
    // The list itself must be present, but its entries may be null.
    ScalarAdapters.list(ScalarAdapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.capabilityIds)
  }
}
