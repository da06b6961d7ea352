/*
 * Writes the filter criteria for a user ratings query as request JSON, and refuses decoding. Every
 * field is optional and written only when Present, and ratingsToInclude reuses the enum adapter.
 * The caller supplies the surrounding object, and key order follows the sequence of checks below.
 */
package com.zalnovik.learning.models.ratings.type.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.ratings.type.UserRatingsInputType

object UserRatingsInputType_InputAdapter : Adapter<UserRatingsInputType> {
  /**
   * This type is only sent, never received, so reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRatingsInputType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserRatingsInputType,
  ) {
    if (value.ratingObjectIds is Optional.Present) {
      writer.name("ratingObjectIds")
      // Unlike the submission lists, here the elements are non-null strings while the list itself
      // may be null. A Present null writes JSON null, and a Present list of two ids writes a
      // two-element string array.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.ratingObjectIds)
    }
    if (value.targetUserId is Optional.Present) {
      writer.name("targetUserId")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.targetUserId)
    }
    if (value.raterUserId is Optional.Present) {
      writer.name("raterUserId")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.raterUserId)
    }
    if (value.dimensionKey is Optional.Present) {
      writer.name("dimensionKey")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.dimensionKey)
    }
    if (value.aggregateType is Optional.Present) {
      writer.name("aggregateType")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.aggregateType)
    }
    if (value.depth is Optional.Present) {
      writer.name("depth")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.depth)
    }
    if (value.isDepthPerRater is Optional.Present) {
      writer.name("isDepthPerRater")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.isDepthPerRater)
    }
    if (value.ratingsToInclude is Optional.Present) {
      writer.name("ratingsToInclude")
      // The enum is written as its rawValue string through the response adapter's toJson, so the
      // same encoding serves both input and output.
      RatingsToInclude_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.ratingsToInclude)
    }
  }
}
