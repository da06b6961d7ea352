package com.zalnovik.learning.models.ratings.adapter

import com.zalnovik.learning.models.ratings.GetRatingActionsQuery
import java.io.IOException
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * Writes both query variables, featureConnectorKey as a string and targetUserId as an int, each
 * right after its field name.
 */
public object GetRatingActionsQuery_VariablesAdapter {
  @Throws(IOException::class)
  public fun serializeVariables(
    writer: JsonWriter,
    value: GetRatingActionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.h0("featureConnectorKey")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.featureConnectorKey)

    writer.h0("targetUserId")
    ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.targetUserId)
  }
}
