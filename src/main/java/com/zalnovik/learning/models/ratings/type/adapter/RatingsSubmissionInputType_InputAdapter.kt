package com.zalnovik.learning.models.ratings.type.adapter

import com.zalnovik.learning.models.ratings.type.RatingsSubmissionInputType
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.Optional
import unnamed.ScalarAdapters

/**
 * Every field is optional, so a value with all fields absent writes no pairs at all.
 */
object RatingsSubmissionInputType_InputAdapter : JsonAdapter<RatingsSubmissionInputType> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RatingsSubmissionInputType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingsSubmissionInputType,
  ) {
    // Each present field is written even when its value is null; only absent fields are skipped.
    if (value.templateId is Optional.Present) {
      writer.name("templateId")
      ScalarAdapters.present(ScalarAdapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.templateId)
    }
    if (value.targetUserId is Optional.Present) {
      writer.name("targetUserId")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.targetUserId)
    }
    if (value.raterUserId is Optional.Present) {
      writer.name("raterUserId")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.raterUserId)
    }
    if (value.compositeObjectId is Optional.Present) {
      writer.name("compositeObjectId")
      ScalarAdapters.present(ScalarAdapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.compositeObjectId)
    }
    if (value.compositeObjectRoot is Optional.Present) {
      writer.name("compositeObjectRoot")
      ScalarAdapters.present(ScalarAdapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.compositeObjectRoot)
    }
    if (value.level is Optional.Present) {
      writer.name("level")
      ScalarAdapters.present(ScalarAdapters.nullableIntAdapter).toJson(writer, customScalarAdapters, value.level)
    }
    // The scores list may be null, and so may each entry; each element is written through the
    // score input adapter.
    if (value.scores is Optional.Present) {
      writer.name("scores")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(RatingInstanceScoreInputType_InputAdapter, false))))).toJson(writer, customScalarAdapters, value.scores)
    }
    // Same shape as scores, but each element is written through the comment input adapter.
    if (value.comments is Optional.Present) {
      writer.name("comments")
      ScalarAdapters.present(ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(RatingInstanceCommentInputType_InputAdapter, false))))).toJson(writer, customScalarAdapters, value.comments)
    }
  }
}
