package com.zalnovik.learning.models.capabilities.type.adapter

import com.zalnovik.learning.models.capabilities.type.CategoryStatus
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter

object CategoryStatus_ResponseAdapter : JsonAdapter<CategoryStatus> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CategoryStatus {
    // A JSON null here fails the non-null assertion and throws instead of yielding a status.
    val rawValue = reader.nextString()!!
    return CategoryStatus.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryStatus,
  ) {
    // Writes the raw string, the form fromJson reads back.
    writer.value(value.rawValue)
  }
}
