package com.zalnovik.learning.models.capabilities.type.adapter

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter

object UserCapabilityProgress_ResponseAdapter : JsonAdapter<UserCapabilityProgress> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserCapabilityProgress {
    // A JSON null fails the non-null assertion and throws rather than producing a progress value.
    val rawValue = reader.nextString()!!
    return UserCapabilityProgress.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserCapabilityProgress,
  ) {
    // Writes the raw string, the form fromJson reads back.
    writer.value(value.rawValue)
  }
}
