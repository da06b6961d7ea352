/*
 * Turns a rating comment input into the name/value pairs of a GraphQL request body, and refuses to
 * read such a value back. Both identifiers are written unconditionally, and the comment key
 * appears only when its Optional is Present.
 */
package com.zalnovik.learning.models.ratings.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.ratings.type.RatingInstanceCommentInputType

object RatingInstanceCommentInputType_InputAdapter : Adapter<RatingInstanceCommentInputType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingInstanceCommentInputType {
    // Input objects only go from client to server, so any attempt to parse one fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingInstanceCommentInputType,
  ) {
    // No beginObject or endObject is issued here, so the caller must open and close the
    // surrounding object.
    writer.name("ratingObjectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingObjectId)
    writer.name("dimensionKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.dimensionKey)
    if (value.comment is Optional.Present) {
      writer.name("comment")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
    }
  }
}
