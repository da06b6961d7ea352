/*
 * Writes the query's only variable, request, by naming the key and passing value.request to
 * UserRatingsInputType_InputAdapter, wrapped in obj(false) so that it comes out as a nested JSON
 * object.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.ratings.FetchRatingsRequestQuery
import com.zalnovik.learning.models.ratings.type.adapter.UserRatingsInputType_InputAdapter

object FetchRatingsRequestQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FetchRatingsRequestQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("request")
    UserRatingsInputType_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.request)
  }
}
