package com.zalnovik.learning.models.ratings.type.adapter

import com.zalnovik.learning.models.ratings.type.RatingsToInclude
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter

object RatingsToInclude_ResponseAdapter : JsonAdapter<RatingsToInclude> {
  /**
   * A JSON null fails at the !! before safeValueOf is reached.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters) = RatingsToInclude.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingsToInclude,
  ) {
    // Writes rawValue as a plain JSON string.
    writer.value(value.rawValue)
  }
}
