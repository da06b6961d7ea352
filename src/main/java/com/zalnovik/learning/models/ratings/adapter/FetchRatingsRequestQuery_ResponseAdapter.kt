/*
 * Converts the ratings query's JSON response into FetchRatingsRequestQuery models and writes those
 * models back to JSON, with one adapter per response object. Data is the root: Rating reads each
 * element of its ratings list. Each Rating reads a TargetUser and a list of Dimension, each
 * Dimension reads a list of Rating1, and each Rating1 reads an optional RaterUser. Every fromJson
 * gathers fields into local nullables as the reader hands out names, checks the required ones
 * after the loop, then builds the model. Every toJson writes the same keys in a fixed order.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.ratings.FetchRatingsRequestQuery

object FetchRatingsRequestQuery_ResponseAdapter {
  /**
   * Reads one element of a Dimension's ratings list; raterUserId and ratingDate are required, and
   * every other field may be absent or JSON null.
   */
  object Rating1 : Adapter<FetchRatingsRequestQuery.Rating1> {
    /**
     * The position in this list is the number selectName returns, and the when branches below
     * depend on it: "score" is at index 3 and so lands in branch 3. Inserting or reordering a name
     * without renumbering the branches puts values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("raterUserId", "raterUser", "ratingDate", "score", "scoreDisplay", "rangeMin", "rangeMax", "scorePercentage", "relationType", "comment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRatingsRequestQuery.Rating1 {
      var raterUserId: Int? = null
      var raterUser: FetchRatingsRequestQuery.RaterUser? = null
      var ratingDate: Any? = null
      var score: Int? = null
      var scoreDisplay: String? = null
      var rangeMin: Int? = null
      var rangeMax: Int? = null
      var scorePercentage: Int? = null
      var relationType: String? = null
      var comment: String? = null

      // Each pass reads one field value. A repeated name overwrites the earlier value, and a field
      // that never appears leaves its variable null.
      loop@ while(true) {
        // Any result outside 0..9 means no further listed name is available, and the else branch
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> raterUserId = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) reads the nested object straight from the stream, and nullable() lets a
          // JSON null become a null raterUser.
          1 -> raterUser = RaterUser.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // No typed adapter is used for ratingDate, so whatever JSON value arrives is kept as an
          // untyped Any.
          2 -> ratingDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> scoreDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> rangeMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> rangeMax = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> scorePercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> relationType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField reports the absent field and does not return, so past these two checks
      // raterUserId and ratingDate are non-null when they reach the constructor.
      if (raterUserId == null) {
        missingField(reader, "raterUserId")
      }
      if (ratingDate == null) {
        missingField(reader, "ratingDate")
      }
      return FetchRatingsRequestQuery.Rating1(
        raterUserId = raterUserId,
        raterUser = raterUser,
        ratingDate = ratingDate,
        score = score,
        scoreDisplay = scoreDisplay,
        rangeMin = rangeMin,
        rangeMax = rangeMax,
        scorePercentage = scorePercentage,
        relationType = relationType,
        comment = comment
      )
    }

    /**
     * Writes the ten fields in RESPONSE_NAMES order but opens no object itself; the surrounding
     * obj() wrapper emits the braces, as it does for the nested RaterUser call. Null optional
     * fields are written as JSON null, not skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRatingsRequestQuery.Rating1) {
      writer.name("raterUserId")
      IntAdapter.toJson(writer, customScalarAdapters, value.raterUserId)

      writer.name("raterUser")
      RaterUser.obj(false).nullable().toJson(writer, customScalarAdapters, value.raterUser)

      writer.name("ratingDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.ratingDate)

      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)

      writer.name("scoreDisplay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.scoreDisplay)

      writer.name("rangeMin")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rangeMin)

      writer.name("rangeMax")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rangeMax)

      writer.name("scorePercentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.scorePercentage)

      writer.name("relationType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.relationType)

      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  // Dimension

  object Dimension : Adapter<FetchRatingsRequestQuery.Dimension> {
    /**
     * dimensionKey and total are required, while a missing or null ratings key leaves the
     * Dimension with a null list rather than an empty one.
     */
    val RESPONSE_NAMES: List<String> = listOf("dimensionKey", "total", "ratings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRatingsRequestQuery.Dimension {
      var dimensionKey: String? = null
      var total: Int? = null
      var ratings: List<FetchRatingsRequestQuery.Rating1>? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dimensionKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
          // Reads a JSON array and parses each element as a Rating1 object. nullable() lets the
          // array itself be JSON null, but the elements have no nullable() of their own.
          2 -> ratings = Rating1.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // These checks run after the loop, so the order of keys in the JSON does not matter; only
      // their absence does.
      if (dimensionKey == null) {
        missingField(reader, "dimensionKey")
      }
      if (total == null) {
        missingField(reader, "total")
      }
      return FetchRatingsRequestQuery.Dimension(
        dimensionKey = dimensionKey,
        total = total,
        ratings = ratings
      )
    }

    /**
     * Mirrors fromJson: a null ratings list is written as JSON null, and a non-null list as an
     * array of Rating1 objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRatingsRequestQuery.Dimension) {
      writer.name("dimensionKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.dimensionKey)

      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)

      writer.name("ratings")
      Rating1.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.ratings)
    }
  }

  /**
   * Reads the optional rater of a Rating1. None of its four fields is checked, so an empty object
   * {} gives a RaterUser with every field null.
   */
  object RaterUser : Adapter<FetchRatingsRequestQuery.RaterUser> {
    /**
     * TargetUser has the same four names in another order: index 0 is firstName here but lastName
     * there, so each when block must follow its own list.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "photo", "position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRatingsRequestQuery.RaterUser {
      var firstName: String? = null
      var lastName: String? = null
      var photo: String? = null
      var position: String? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return FetchRatingsRequestQuery.RaterUser(
        firstName = firstName,
        lastName = lastName,
        photo = photo,
        position = position
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRatingsRequestQuery.RaterUser) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)

      writer.name("position")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads the optional user of a Rating. Like RaterUser, it has no required fields and never calls
   * missingField.
   */
  object TargetUser : Adapter<FetchRatingsRequestQuery.TargetUser> {
    val RESPONSE_NAMES: List<String> = listOf("lastName", "firstName", "photo", "position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRatingsRequestQuery.TargetUser {
      var lastName: String? = null
      var firstName: String? = null
      var photo: String? = null
      var position: String? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return FetchRatingsRequestQuery.TargetUser(
        lastName = lastName,
        firstName = firstName,
        photo = photo,
        position = position
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRatingsRequestQuery.TargetUser) {
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)

      writer.name("position")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads one element of Data.ratings. Only ratingObjectId is required; targetUser and dimensions
   * may be absent or null.
   */
  object Rating : Adapter<FetchRatingsRequestQuery.Rating> {
    val RESPONSE_NAMES: List<String> = listOf("ratingObjectId", "targetUser", "dimensions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRatingsRequestQuery.Rating {
      var ratingObjectId: String? = null
      var targetUser: FetchRatingsRequestQuery.TargetUser? = null
      var dimensions: List<FetchRatingsRequestQuery.Dimension>? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ratingObjectId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is read completely inside this pass, so when the call returns the
          // reader is positioned for this Rating's next name.
          1 -> targetUser = TargetUser.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Each Dimension parses its own Rating1 list in turn, so this one call can descend two
          // more levels.
          2 -> dimensions = Dimension.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (ratingObjectId == null) {
        missingField(reader, "ratingObjectId")
      }
      return FetchRatingsRequestQuery.Rating(
        ratingObjectId = ratingObjectId,
        targetUser = targetUser,
        dimensions = dimensions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRatingsRequestQuery.Rating) {
      writer.name("ratingObjectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingObjectId)

      writer.name("targetUser")
      TargetUser.obj(false).nullable().toJson(writer, customScalarAdapters, value.targetUser)

      writer.name("dimensions")
      Dimension.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.dimensions)
    }
  }

  // Data

  object Data : Adapter<FetchRatingsRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ratings")

    /**
     * Nothing is required here, so a response without a ratings key yields Data with ratings null
     * instead of an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRatingsRequestQuery.Data {
      var ratings: List<FetchRatingsRequestQuery.Rating>? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ratings = Rating.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return FetchRatingsRequestQuery.Data(
        ratings = ratings
      )
    }

    /**
     * Writes only the ratings key and emits no braces of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRatingsRequestQuery.Data) {
      writer.name("ratings")
      Rating.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.ratings)
    }
  }
}
