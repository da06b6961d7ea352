/*
 * Writes the variables of a capability search into the request JSON. elasticSearchRequest is
 * written only when it is Optional.Present, so an Absent value leaves the name out of the JSON
 * instead of sending null. present() unwraps the Optional before the input-type adapter writes the
 * object.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.capabilities.CapabilityElasticSearchQuery
import com.zalnovik.learning.models.capabilities.type.adapter.ElasticSearchInputType_InputAdapter

object CapabilityElasticSearchQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CapabilityElasticSearchQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    if (value.elasticSearchRequest is Optional.Present) {
      writer.name("elasticSearchRequest")
      ElasticSearchInputType_InputAdapter.obj(false).present()
          .toJson(writer, customScalarAdapters, value.elasticSearchRequest)
    }
  }
}
