/*
 * Reads and writes UserCapabilityProgress as one JSON string: fromJson passes the next string
 * token to safeValueOf, and toJson writes the value's rawValue.
 */
package com.zalnovik.learning.models.capabilities.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress

object UserCapabilityProgress_ResponseAdapter : Adapter<UserCapabilityProgress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCapabilityProgress {
    // The !! makes a JSON null throw a NullPointerException instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return UserCapabilityProgress.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserCapabilityProgress,
  ) {
    writer.value(value.rawValue)
  }
}
