package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.CapabilityElasticSearchQuery
import com.zalnovik.learning.models.capabilities.type.adapter.ElasticSearchInputType_InputAdapter
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters.nullable
import unnamed.ScalarAdapters.obj
import unnamed.ScalarAdapters.present

object CapabilityElasticSearchQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CapabilityElasticSearchQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An Absent value writes no key at all, while Present(null) writes an explicit null.
    // withDefaultValues is not consulted here.
    if (value.elasticSearchRequest is Optional.Present) {
      writer.name("elasticSearchRequest")
      present(nullable(obj(ElasticSearchInputType_InputAdapter, false)))
          .toJson(writer, customScalarAdapters, value.elasticSearchRequest)
    }
  }
}
