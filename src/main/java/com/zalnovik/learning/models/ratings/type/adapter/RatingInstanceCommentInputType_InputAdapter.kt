package com.zalnovik.learning.models.ratings.type.adapter

import com.zalnovik.learning.models.ratings.type.RatingInstanceCommentInputType
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters

/**
 * Writes only name/value pairs and never opens an object, so the caller must already have opened
 * the enclosing JSON object.
 */
object RatingInstanceCommentInputType_InputAdapter : JsonAdapter<RatingInstanceCommentInputType> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RatingInstanceCommentInputType {
    // Input types are only ever written, so any attempt to read one always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingInstanceCommentInputType,
  ) {
    writer.name("ratingObjectId")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.ratingObjectId)
    writer.name("dimensionKey")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.dimensionKey)
    // An absent comment is left out entirely, while a present null is written as an explicit JSON
    // null.
    if (value.comment is Optional.Present) {
      writer.name("comment")
      ScalarAdapters.present(ScalarAdapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.comment)
    }
  }
}
