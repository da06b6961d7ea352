package com.zalnovik.learning.models.ratings.type.adapter

import com.zalnovik.learning.models.ratings.type.UserRatingsInputType
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters

/**
 * Reading this input type always fails; only toJson is meant to be used.
 */
object UserRatingsInputType_InputAdapter : JsonAdapter<UserRatingsInputType> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UserRatingsInputType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserRatingsInputType,
  ) {
    // Absent omits the key and Present(null) writes null. A present list may also hold null
    // entries, e.g. ["a", null].
    if (value.ratingObjectIds is Optional.Present) {
      writer.name("ratingObjectIds")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullableStringAdapter))).toJson(writer, customScalarAdapters, value.ratingObjectIds)
    }
    if (value.targetUserId is Optional.Present) {
      writer.name("targetUserId")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.targetUserId)
    }
    if (value.raterUserId is Optional.Present) {
      writer.name("raterUserId")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.raterUserId)
    }
    if (value.dimensionKey is Optional.Present) {
      writer.name("dimensionKey")
      ScalarAdapters.present(ScalarAdapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.dimensionKey)
    }
    if (value.aggregateType is Optional.Present) {
      writer.name("aggregateType")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.aggregateType)
    }
    if (value.depth is Optional.Present) {
      writer.name("depth")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.depth)
    }
    if (value.isDepthPerRater is Optional.Present) {
      writer.name("isDepthPerRater")
      ScalarAdapters.present(ScalarAdapters.nullableBooleanAdapter).toJson(writer, customScalarAdapters, value.isDepthPerRater)
    }
    // The enum is written through RatingsToInclude_ResponseAdapter, so it goes out as its rawValue
    // string, or as null when Present(null).
    if (value.ratingsToInclude is Optional.Present) {
      writer.name("ratingsToInclude")
      ScalarAdapters.present(ScalarAdapters.nullable(RatingsToInclude_ResponseAdapter)).toJson(writer, customScalarAdapters, value.ratingsToInclude)
    }
  }
}
