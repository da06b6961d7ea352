/*
 * Converts the RatingsToInclude enum to and from its raw string form, working in both directions,
 * unlike the input adapters.
 */
package com.zalnovik.learning.models.ratings.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.ratings.type.RatingsToInclude

object RatingsToInclude_ResponseAdapter : Adapter<RatingsToInclude> {
  /**
   * The !! throws if the reader yields a null string instead of a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = RatingsToInclude.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingsToInclude,
  ) {
    writer.value(value.rawValue)
  }
}
