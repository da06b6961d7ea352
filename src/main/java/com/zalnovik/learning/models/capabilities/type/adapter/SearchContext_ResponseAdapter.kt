/*
 * Maps SearchContext to and from a plain JSON string. fromJson reads one string and resolves it
 * with safeValueOf, and toJson writes rawValue. ElasticSearchInputType_InputAdapter uses it for
 * the context field.
 */
package com.zalnovik.learning.models.capabilities.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.capabilities.type.SearchContext

object SearchContext_ResponseAdapter : Adapter<SearchContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContext {
    // A null token throws from the !! assertion.
    val rawValue = reader.nextString()!!
    return SearchContext.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchContext,
  ) {
    writer.value(value.rawValue)
  }
}
