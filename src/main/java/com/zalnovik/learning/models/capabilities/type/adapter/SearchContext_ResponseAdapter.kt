package com.zalnovik.learning.models.capabilities.type.adapter

import com.zalnovik.learning.models.capabilities.type.SearchContext
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter

object SearchContext_ResponseAdapter : JsonAdapter<SearchContext> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchContext {
    // A JSON null fails the non-null assertion and throws rather than producing a context.
    val rawValue = reader.nextString()!!
    return SearchContext.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchContext,
  ) {
    // Writes the raw string, the form fromJson reads back.
    writer.value(value.rawValue)
  }
}
