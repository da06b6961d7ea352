/*
 * Writes ElasticSearchInputType's fields into the currently open JSON object for a request, and
 * cannot read it back because fromJson always throws. searchTerm is always written as a non-null
 * string. Each of the four other fields is written only when it is Optional.Present, so an Absent
 * field is left out entirely and Present(null) writes an explicit null.
 */
package com.zalnovik.learning.models.capabilities.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.capabilities.type.ElasticSearchInputType

object ElasticSearchInputType_InputAdapter : Adapter<ElasticSearchInputType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElasticSearchInputType = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ElasticSearchInputType,
  ) {
    writer.name("searchTerm")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)
    if (value.context is Optional.Present) {
      writer.name("context")
      // Chain order matters: present() unwraps the Optional, nullable() lets a null through as
      // JSON null, and SearchContext_ResponseAdapter writes the enum's rawValue string.
      SearchContext_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.context)
    }
    if (value.capabilityTypes is Optional.Present) {
      writer.name("capabilityTypes")
      // For example, Present(listOf("a", "b")) writes ["a","b"], and Present(null) writes null.
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.capabilityTypes)
    }
    if (value.capabilityStatuses is Optional.Present) {
      writer.name("capabilityStatuses")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.capabilityStatuses)
    }
    if (value.fetchDeletedCapabilityFromSkillsGraph is Optional.Present) {
      writer.name("fetchDeletedCapabilityFromSkillsGraph")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.fetchDeletedCapabilityFromSkillsGraph)
    }
  }
}
