package com.zalnovik.learning.models.ratings.type.adapter

import com.zalnovik.learning.models.ratings.type.RatingInstanceScoreInputType
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters

object RatingInstanceScoreInputType_InputAdapter : JsonAdapter<RatingInstanceScoreInputType> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RatingInstanceScoreInputType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingInstanceScoreInputType,
  ) {
    // ratingObjectId and dimensionKey are always written; score and targetScore are written only
    // when present.
    writer.name("ratingObjectId")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.ratingObjectId)
    // Example: score = Present(null) writes "score": null, while Absent writes no score key at
    // all.
    if (value.score is Optional.Present) {
      writer.name("score")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.score)
    }
    if (value.targetScore is Optional.Present) {
      writer.name("targetScore")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.targetScore)
    }
    writer.name("dimensionKey")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.dimensionKey)
  }
}
