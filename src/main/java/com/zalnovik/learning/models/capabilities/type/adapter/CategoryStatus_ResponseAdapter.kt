/*
 * Converts CategoryStatus to and from its JSON string form. Reading takes the next string token
 * and maps it through safeValueOf, and writing emits the value's rawValue.
 */
package com.zalnovik.learning.models.capabilities.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.capabilities.type.CategoryStatus

object CategoryStatus_ResponseAdapter : Adapter<CategoryStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryStatus {
    // A JSON null here fails the !! assertion with a NullPointerException before any mapping
    // happens.
    val rawValue = reader.nextString()!!
    return CategoryStatus.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryStatus,
  ) {
    writer.value(value.rawValue)
  }
}
