package com.zalnovik.learning.models.ratings.adapter

import com.zalnovik.learning.models.ratings.FetchRatingsRequestQuery
import unnamed.O2
import unnamed.P2
import unnamed.ng0
import unnamed.tk
import unnamed.ul1
import unnamed.wl1

/**
 * Each nested object pairs fromJson and toJson for one response type. Data is the root and nests
 * Rating, which nests TargetUser and Dimension; Dimension nests Rating1, which nests RaterUser.
 */
object FetchRatingsRequestQuery_ResponseAdapter {
  object Rating1 : O2<FetchRatingsRequestQuery.Rating1> {
    /**
     * The when branches below match fields by their position in this list. Reordering or inserting
     * a name shifts every later field onto the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("raterUserId", "raterUser", "ratingDate", "score", "scoreDisplay", "rangeMin", "rangeMax", "scorePercentage", "relationType", "comment")

    /**
     * Fields absent from the response stay null. If a key appears twice, its last value wins.
     */
    override fun fromJson(reader: ul1, customScalarAdapters: ng0): FetchRatingsRequestQuery.Rating1 {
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

      // Reading stops at the first index outside 0..9.
      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> raterUserId = P2.b_3.fromJson(reader, customScalarAdapters)
          1 -> raterUser = P2.b(P2.c(RaterUser, false)).fromJson(reader, customScalarAdapters)
          2 -> ratingDate = P2.d.fromJson(reader, customScalarAdapters)
          3 -> score = P2.f.fromJson(reader, customScalarAdapters)
          4 -> scoreDisplay = P2.e.fromJson(reader, customScalarAdapters)
          5 -> rangeMin = P2.f.fromJson(reader, customScalarAdapters)
          6 -> rangeMax = P2.f.fromJson(reader, customScalarAdapters)
          7 -> scorePercentage = P2.f.fromJson(reader, customScalarAdapters)
          8 -> relationType = P2.e.fromJson(reader, customScalarAdapters)
          9 -> comment = P2.e.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only raterUserId and ratingDate go to tk.a when still null. Every other field may come
      // back null unchecked.
      if (raterUserId == null) {
        tk.a(reader, "raterUserId")
      }
      if (ratingDate == null) {
        tk.a(reader, "ratingDate")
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
     * All ten fields are written in list order, nulls included. Each field uses the same adapter
     * as in fromJson, so the two must be changed together.
     */
    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: FetchRatingsRequestQuery.Rating1) {
      writer.h0("raterUserId")
      P2.b_3.toJson(writer, customScalarAdapters, value.raterUserId)

      writer.h0("raterUser")
      P2.b(P2.c(RaterUser, false)).toJson(writer, customScalarAdapters, value.raterUser)

      writer.h0("ratingDate")
      P2.d.toJson(writer, customScalarAdapters, value.ratingDate)

      writer.h0("score")
      P2.f.toJson(writer, customScalarAdapters, value.score)

      writer.h0("scoreDisplay")
      P2.e.toJson(writer, customScalarAdapters, value.scoreDisplay)

      writer.h0("rangeMin")
      P2.f.toJson(writer, customScalarAdapters, value.rangeMin)

      writer.h0("rangeMax")
      P2.f.toJson(writer, customScalarAdapters, value.rangeMax)

      writer.h0("scorePercentage")
      P2.f.toJson(writer, customScalarAdapters, value.scorePercentage)

      writer.h0("relationType")
      P2.e.toJson(writer, customScalarAdapters, value.relationType)

      writer.h0("comment")
      P2.e.toJson(writer, customScalarAdapters, value.comment)
    }
  }

  // Dimension

  object Dimension : O2<FetchRatingsRequestQuery.Dimension> {
    /**
     * Branch indices 0..2 below follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("dimensionKey", "total", "ratings")

    override fun fromJson(reader: ul1, customScalarAdapters: ng0): FetchRatingsRequestQuery.Dimension {
      var dimensionKey: String? = null
      var total: Int? = null
      var ratings: List<FetchRatingsRequestQuery.Rating1?>? = null

      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> dimensionKey = P2.a_4.fromJson(reader, customScalarAdapters)
          1 -> total = P2.b_3.fromJson(reader, customScalarAdapters)
          // toJson uses this same nested adapter chain for ratings, so change both together.
          2 -> ratings = P2.b(P2.a(P2.b(P2.c(Rating1, false)))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // dimensionKey and total are checked but ratings is not, so a Dimension with no ratings key
      // still builds with ratings null.
      if (dimensionKey == null) {
        tk.a(reader, "dimensionKey")
      }
      if (total == null) {
        tk.a(reader, "total")
      }
      return FetchRatingsRequestQuery.Dimension(
        dimensionKey = dimensionKey,
        total = total,
        ratings = ratings
      )
    }

    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: FetchRatingsRequestQuery.Dimension) {
      writer.h0("dimensionKey")
      P2.a_4.toJson(writer, customScalarAdapters, value.dimensionKey)

      writer.h0("total")
      P2.b_3.toJson(writer, customScalarAdapters, value.total)

      writer.h0("ratings")
      P2.b(P2.a(P2.b(P2.c(Rating1, false)))).toJson(writer, customScalarAdapters, value.ratings)
    }
  }

  /**
   * No field here is checked for null, so an empty object yields a RaterUser whose four fields are
   * all null.
   */
  object RaterUser : O2<FetchRatingsRequestQuery.RaterUser> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "photo", "position")

    override fun fromJson(reader: ul1, customScalarAdapters: ng0): FetchRatingsRequestQuery.RaterUser {
      var firstName: String? = null
      var lastName: String? = null
      var photo: String? = null
      var position: String? = null

      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> firstName = P2.e.fromJson(reader, customScalarAdapters)
          1 -> lastName = P2.e.fromJson(reader, customScalarAdapters)
          2 -> photo = P2.e.fromJson(reader, customScalarAdapters)
          3 -> position = P2.e.fromJson(reader, customScalarAdapters)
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

    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: FetchRatingsRequestQuery.RaterUser) {
      writer.h0("firstName")
      P2.e.toJson(writer, customScalarAdapters, value.firstName)

      writer.h0("lastName")
      P2.e.toJson(writer, customScalarAdapters, value.lastName)

      writer.h0("photo")
      P2.e.toJson(writer, customScalarAdapters, value.photo)

      writer.h0("position")
      P2.e.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object TargetUser : O2<FetchRatingsRequestQuery.TargetUser> {
    /**
     * Unlike RaterUser, this list puts lastName first, so index 0 is lastName here. Branches
     * cannot be copied between the two objects.
     */
    val RESPONSE_NAMES: List<String> = listOf("lastName", "firstName", "photo", "position")

    override fun fromJson(reader: ul1, customScalarAdapters: ng0): FetchRatingsRequestQuery.TargetUser {
      var lastName: String? = null
      var firstName: String? = null
      var photo: String? = null
      var position: String? = null

      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> lastName = P2.e.fromJson(reader, customScalarAdapters)
          1 -> firstName = P2.e.fromJson(reader, customScalarAdapters)
          2 -> photo = P2.e.fromJson(reader, customScalarAdapters)
          3 -> position = P2.e.fromJson(reader, customScalarAdapters)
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

    /**
     * The write order follows this object's own list, lastName before firstName.
     */
    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: FetchRatingsRequestQuery.TargetUser) {
      writer.h0("lastName")
      P2.e.toJson(writer, customScalarAdapters, value.lastName)

      writer.h0("firstName")
      P2.e.toJson(writer, customScalarAdapters, value.firstName)

      writer.h0("photo")
      P2.e.toJson(writer, customScalarAdapters, value.photo)

      writer.h0("position")
      P2.e.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object Rating : O2<FetchRatingsRequestQuery.Rating> {
    val RESPONSE_NAMES: List<String> = listOf("ratingObjectId", "targetUser", "dimensions")

    override fun fromJson(reader: ul1, customScalarAdapters: ng0): FetchRatingsRequestQuery.Rating {
      var ratingObjectId: String? = null
      var targetUser: FetchRatingsRequestQuery.TargetUser? = null
      var dimensions: List<FetchRatingsRequestQuery.Dimension?>? = null

      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> ratingObjectId = P2.a_4.fromJson(reader, customScalarAdapters)
          1 -> targetUser = P2.b(P2.c(TargetUser, false)).fromJson(reader, customScalarAdapters)
          2 -> dimensions = P2.b(P2.a(P2.b(P2.c(Dimension, false)))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only ratingObjectId is checked; targetUser and dimensions may be null.
      if (ratingObjectId == null) {
        tk.a(reader, "ratingObjectId")
      }
      return FetchRatingsRequestQuery.Rating(
        ratingObjectId = ratingObjectId,
        targetUser = targetUser,
        dimensions = dimensions
      )
    }

    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: FetchRatingsRequestQuery.Rating) {
      writer.h0("ratingObjectId")
      P2.a_4.toJson(writer, customScalarAdapters, value.ratingObjectId)

      writer.h0("targetUser")
      P2.b(P2.c(TargetUser, false)).toJson(writer, customScalarAdapters, value.targetUser)

      writer.h0("dimensions")
      P2.b(P2.a(P2.b(P2.c(Dimension, false)))).toJson(writer, customScalarAdapters, value.dimensions)
    }
  }

  // Data

  object Data : O2<FetchRatingsRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ratings")

    /**
     * No check is made here, so a response without ratings yields Data with ratings null.
     */
    override fun fromJson(reader: ul1, customScalarAdapters: ng0): FetchRatingsRequestQuery.Data {
      var ratings: List<FetchRatingsRequestQuery.Rating?>? = null

      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> ratings = P2.b(P2.a(P2.b(P2.c(Rating, false)))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return FetchRatingsRequestQuery.Data(
        ratings = ratings
      )
    }

    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: FetchRatingsRequestQuery.Data) {
      writer.h0("ratings")
      P2.b(P2.a(P2.b(P2.c(Rating, false)))).toJson(writer, customScalarAdapters, value.ratings)
    }
  }
}
