package com.zalnovik.learning.models.capabilities.type.adapter

import com.zalnovik.learning.models.capabilities.type.ElasticSearchInputType
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters

object ElasticSearchInputType_InputAdapter : JsonAdapter<ElasticSearchInputType> {
  /**
   * This type is request-only, so reading it from a response always throws.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ElasticSearchInputType = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ElasticSearchInputType,
  ) {
    // searchTerm is always written, through the non-null string adapter.
    writer.name("searchTerm")
    ScalarAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)
    // An Absent field writes no key at all; Present(null) writes the key followed by a null value.
    if (value.context is Optional.Present) {
      writer.name("context")
      // context goes through the response enum adapter, which writes its raw string.
      ScalarAdapters.present(ScalarAdapters.nullable(SearchContext_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.context)
    }
    if (value.capabilityTypes is Optional.Present) {
      writer.name("capabilityTypes")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.NullableStringAdapter))).toJson(writer,
          customScalarAdapters, value.capabilityTypes)
    }
    if (value.capabilityStatuses is Optional.Present) {
      writer.name("capabilityStatuses")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.NullableStringAdapter))).toJson(writer,
          customScalarAdapters, value.capabilityStatuses)
    }
    if (value.fetchDeletedCapabilityFromSkillsGraph is Optional.Present) {
      writer.name("fetchDeletedCapabilityFromSkillsGraph")
      ScalarAdapters.present(ScalarAdapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.fetchDeletedCapabilityFromSkillsGraph)
    }
  }
}
