/*
 * Serializes a ratings submission into request JSON, nesting the score and comment inputs through
 * their own adapters. Every field is optional here: each key is written only when its Optional is
 * Present, so a submission with everything Absent yields no keys at all. Like the other input
 * adapters it only writes, and it relies on the caller for the enclosing object delimiters.
 */
package com.zalnovik.learning.models.ratings.type.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import com.zalnovik.learning.models.ratings.type.RatingsSubmissionInputType

object RatingsSubmissionInputType_InputAdapter : Adapter<RatingsSubmissionInputType> {
  /**
   * Submissions are never decoded, so parsing throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingsSubmissionInputType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RatingsSubmissionInputType,
  ) {
    if (value.templateId is Optional.Present) {
      writer.name("templateId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.templateId)
    }
    if (value.targetUserId is Optional.Present) {
      writer.name("targetUserId")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.targetUserId)
    }
    if (value.raterUserId is Optional.Present) {
      writer.name("raterUserId")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.raterUserId)
    }
    if (value.compositeObjectId is Optional.Present) {
      writer.name("compositeObjectId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.compositeObjectId)
    }
    if (value.compositeObjectRoot is Optional.Present) {
      writer.name("compositeObjectRoot")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.compositeObjectRoot)
    }
    if (value.level is Optional.Present) {
      writer.name("level")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.level)
    }
    if (value.scores is Optional.Present) {
      writer.name("scores")
      // The chain reads inside out: obj wraps each score's fields in a JSON object, nullable
      // allows an element to be null, list writes the array, and present unwraps the Optional. For
      // two scores where the second is null, the output is an array holding one object followed by
      // null.
      RatingInstanceScoreInputType_InputAdapter.obj(false).nullable().list().present().toJson(writer, customScalarAdapters, value.scores)
    }
    if (value.comments is Optional.Present) {
      writer.name("comments")
      RatingInstanceCommentInputType_InputAdapter.obj(false).nullable().list().present().toJson(writer, customScalarAdapters, value.comments)
    }
  }
}
