/*
 * Writes the two variables of a GetRatingActionsQuery as named JSON fields, a string key followed
 * by an integer user id, through Apollo's built-in scalar adapters.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.ratings.GetRatingActionsQuery
import java.io.IOException

public object GetRatingActionsQuery_VariablesAdapter {
  @Throws(IOException::class)
  public fun serializeVariables(
    writer: JsonWriter,
    value: GetRatingActionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name must be written before its value, because the writer pairs the next value with the
    // most recent name.
    writer.name("featureConnectorKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.featureConnectorKey)

    writer.name("targetUserId")
    IntAdapter.toJson(writer, customScalarAdapters, value.targetUserId)
  }
}
