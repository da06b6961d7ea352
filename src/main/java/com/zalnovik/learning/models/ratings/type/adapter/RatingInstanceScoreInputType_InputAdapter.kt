/*
 * Writes a rating score input as request JSON, with the same write-only contract as the comment
 * input adapter. ratingObjectId and dimensionKey are mandatory, while score and targetScore are
 * each emitted only when Present.
 */
package com.zalnovik.learning.models.ratings.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.ratings.type.RatingInstanceScoreInputType

object RatingInstanceScoreInputType_InputAdapter : Adapter<RatingInstanceScoreInputType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingInstanceScoreInputType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingInstanceScoreInputType,
  ) {
    writer.name("ratingObjectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingObjectId)
    // An Absent score leaves the key out entirely; for example, with only targetScore set to 4,
    // the output holds ratingObjectId, targetScore and dimensionKey in that order.
    if (value.score is Optional.Present) {
      writer.name("score")
      // Because NullableIntAdapter is used, a Present value may carry null, which is written as a
      // JSON null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.score)
    }
    if (value.targetScore is Optional.Present) {
      writer.name("targetScore")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.targetScore)
    }
    writer.name("dimensionKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.dimensionKey)
  }
}
