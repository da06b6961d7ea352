/*
 * Converts the JSON response of the rating-templates-by-ids query into the
 * GetRatingTemplatesByIdsQuery model classes and writes those classes back out as JSON. Data is
 * the entry point. It passes each template to RatingTemplatesById, which hands its nested scales,
 * visible users, target user and requestor to their own adapters; each scale in turn hands its
 * entries to Item. Every fromJson gathers fields into local nullable variables inside a selectName
 * loop, then builds the model, and fails through missingField when a required field never arrived.
 * Every toJson writes all of its fields in the order of its name list, nulls included.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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

import com.zalnovik.learning.models.ratings.GetRatingTemplatesByIdsQuery
import com.apollographql.apollo.api.NullableAnyAdapter

/**
 * Each nested object is a separate Adapter, and none keeps any state between calls beyond its
 * fixed RESPONSE_NAMES list.
 */
object GetRatingTemplatesByIdsQuery_ResponseAdapter {
  object Data : Adapter<GetRatingTemplatesByIdsQuery.Data> {
    /**
     * Position 0 in this list is what branch 0 of the when below matches, so the list order and
     * the branch numbers must change together; the same holds for every RESPONSE_NAMES in this
     * file.
     */
    val RESPONSE_NAMES: List<String> = listOf("ratingTemplatesByIds")

    /**
     * Reads names without opening an object first, so the reader must already be inside the
     * response object; the nested adapters get that opening and closing from the obj() wrapper
     * instead.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingTemplatesByIdsQuery.Data {
      // Stays null if the key never appears, and null is also a legal value, so a missing key and
      // an explicit null produce the same Data.
      var _ratingTemplatesByIds: List<GetRatingTemplatesByIdsQuery.RatingTemplatesById?>? = null

      // The else branch is the only exit: any selectName result other than a listed index ends the
      // read. If a name occurs twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads inside out: each element is an object that may be null, the
          // elements form a list, and the whole list may be null. For example, [null, {...}]
          // yields a two-element list whose first entry is null.
          0 -> _ratingTemplatesByIds = RatingTemplatesById.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRatingTemplatesByIdsQuery.Data(
        ratingTemplatesByIds = _ratingTemplatesByIds
      )
    }

    /**
     * Writes only name/value pairs and no enclosing braces, so the writer must already be inside
     * an object; this mirrors fromJson, which reads without opening one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingTemplatesByIdsQuery.Data,
    ) {
      writer.name("ratingTemplatesByIds")
      // Uses the same chain as fromJson, so a null list is written as null and null elements stay
      // null inside the array.
      RatingTemplatesById.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.ratingTemplatesByIds)
    }
  }

  /**
   * Maps one entry of a rating scale's items list. Only id and scoreDisplay are required; score
   * and description may be absent or null.
   */
  object Item : Adapter<GetRatingTemplatesByIdsQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id", "score", "scoreDisplay", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingTemplatesByIdsQuery.Item {
      // Each local starts null. After the loop, null means the key was absent or explicitly null,
      // and the required ones are resolved with missingField in the constructor call.
      var _id: Int? = null
      var _score: Int? = null
      var _scoreDisplay: String? = null
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-nullable IntAdapter is used for id, while score on the next line goes through
          // NullableIntAdapter; the nullability of each adapter must match the field it reads.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _scoreDisplay = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are evaluated in the order written, so required fields are checked top to
      // bottom. For example, {"score":3} with neither id nor scoreDisplay fails on id.
      return GetRatingTemplatesByIdsQuery.Item(
        id = _id ?: missingField(reader, "id"),
        score = _score,
        scoreDisplay = _scoreDisplay ?: missingField(reader, "scoreDisplay"),
        description = _description
      )
    }

    /**
     * Always emits all four keys; score and description are written as JSON null when unset rather
     * than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingTemplatesByIdsQuery.Item,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("scoreDisplay")
      StringAdapter.toJson(writer, customScalarAdapters, value.scoreDisplay)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Maps one rating scale of a template, including its nested Item list. Six of its eight fields
   * are required; only items and questionOverride may be missing.
   */
  object RatingScale : Adapter<GetRatingTemplatesByIdsQuery.RatingScale> {
    /**
     * Eight names: indices 0 to 7 line up with the when branches below, and toJson writes the keys
     * in this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("ratingScaleId", "name", "description",
        "dimensionKey", "items", "questionOverride", "commentResponseType", "ratingResponseType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingTemplatesByIdsQuery.RatingScale {
      var _ratingScaleId: Int? = null
      var _name: String? = null
      var _description: String? = null
      var _dimensionKey: String? = null
      // May be null as a whole, but when present its elements must be non-null items.
      var _items: List<GetRatingTemplatesByIdsQuery.Item>? = null
      var _questionOverride: String? = null
      var _commentResponseType: Int? = null
      var _ratingResponseType: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ratingScaleId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _dimensionKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the template list in Data, this chain has no nullable() before list(), so a
          // null inside the array is not accepted as an Item; only the array itself may be null.
          4 -> _items = Item.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _questionOverride = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _commentResponseType = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _ratingResponseType = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked in argument order, so a scale missing both name and
      // ratingResponseType reports name.
      return GetRatingTemplatesByIdsQuery.RatingScale(
        ratingScaleId = _ratingScaleId ?: missingField(reader, "ratingScaleId"),
        name = _name ?: missingField(reader, "name"),
        description = _description ?: missingField(reader, "description"),
        dimensionKey = _dimensionKey ?: missingField(reader, "dimensionKey"),
        items = _items,
        questionOverride = _questionOverride,
        commentResponseType = _commentResponseType ?: missingField(reader, "commentResponseType"),
        ratingResponseType = _ratingResponseType ?: missingField(reader, "ratingResponseType")
      )
    }

    /**
     * Mirrors fromJson field for field; items uses the same chain, so a null list is written back
     * as null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingTemplatesByIdsQuery.RatingScale,
    ) {
      writer.name("ratingScaleId")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingScaleId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("dimensionKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.dimensionKey)
      writer.name("items")
      Item.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("questionOverride")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.questionOverride)
      writer.name("commentResponseType")
      IntAdapter.toJson(writer, customScalarAdapters, value.commentResponseType)
      writer.name("ratingResponseType")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingResponseType)
    }
  }

  /**
   * Maps one template. Only title, description and skipIntroPage are required; templateId and
   * templateType are nullable, unlike the required id in Item.
   */
  object RatingTemplatesById : Adapter<GetRatingTemplatesByIdsQuery.RatingTemplatesById> {
    val RESPONSE_NAMES: List<String> = listOf("templateId", "title", "description",
        "templateType", "ratingScales", "skipIntroPage", "visibilities", "visibleUsers",
        "targetUser", "requestor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingTemplatesByIdsQuery.RatingTemplatesById {
      var _templateId: String? = null
      var _title: String? = null
      var _description: String? = null
      var _templateType: String? = null
      var _ratingScales: List<GetRatingTemplatesByIdsQuery.RatingScale>? = null
      var _skipIntroPage: Boolean? = null
      // Typed Any because visibilities is read with NullableAnyAdapter, which keeps whatever JSON
      // value arrives (object, array, scalar or null) without a model class.
      var _visibilities: Any? = null
      var _visibleUsers: List<GetRatingTemplatesByIdsQuery.VisibleUser>? = null
      var _targetUser: GetRatingTemplatesByIdsQuery.TargetUser? = null
      var _requestor: GetRatingTemplatesByIdsQuery.Requestor? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _templateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _templateType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Scales, visible users, target user and requestor are nested objects. Each is read by
          // its own adapter in this file, wrapped with obj() so that it enters and leaves its JSON
          // object.
          4 -> _ratingScales = RatingScale.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _skipIntroPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _visibilities = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> _visibleUsers = VisibleUser.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          // A single nullable object, not a list: a JSON null gives a null targetUser, and so does
          // a missing key.
          8 -> _targetUser = TargetUser.obj(false).nullable().fromJson(reader, customScalarAdapters)
          9 -> _requestor = Requestor.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing skipIntroPage fails the parse through missingField; it is not defaulted to
      // false.
      return GetRatingTemplatesByIdsQuery.RatingTemplatesById(
        templateId = _templateId,
        title = _title ?: missingField(reader, "title"),
        description = _description ?: missingField(reader, "description"),
        templateType = _templateType,
        ratingScales = _ratingScales,
        skipIntroPage = _skipIntroPage ?: missingField(reader, "skipIntroPage"),
        visibilities = _visibilities,
        visibleUsers = _visibleUsers,
        targetUser = _targetUser,
        requestor = _requestor
      )
    }

    /**
     * Writes all ten keys in the same order as RESPONSE_NAMES. visibilities is written back
     * through NullableAnyAdapter in whatever structure it was read into.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingTemplatesByIdsQuery.RatingTemplatesById,
    ) {
      writer.name("templateId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.templateId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("templateType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.templateType)
      writer.name("ratingScales")
      RatingScale.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.ratingScales)
      writer.name("skipIntroPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.skipIntroPage)
      writer.name("visibilities")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.visibilities)
      writer.name("visibleUsers")
      VisibleUser.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.visibleUsers)
      writer.name("targetUser")
      TargetUser.obj(false).nullable().toJson(writer, customScalarAdapters, value.targetUser)
      writer.name("requestor")
      Requestor.obj(false).nullable().toJson(writer, customScalarAdapters, value.requestor)
    }
  }

  /**
   * Every field is optional, so an empty JSON object {} still yields a Requestor with three null
   * fields and does not fail.
   */
  object Requestor : Adapter<GetRatingTemplatesByIdsQuery.Requestor> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "photo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingTemplatesByIdsQuery.Requestor {
      var _firstName: String? = null
      var _lastName: String? = null
      var _photo: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRatingTemplatesByIdsQuery.Requestor(
        firstName = _firstName,
        lastName = _lastName,
        photo = _photo
      )
    }

    /**
     * All three keys are always written, as JSON null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingTemplatesByIdsQuery.Requestor,
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
    }
  }

  /**
   * Has the same shape as Requestor plus userId and position. All five fields are optional, so a
   * partial object such as {"firstName":"A"} yields a TargetUser with four nulls.
   */
  object TargetUser : Adapter<GetRatingTemplatesByIdsQuery.TargetUser> {
    val RESPONSE_NAMES: List<String> = listOf("userId", "firstName", "lastName", "photo",
        "position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingTemplatesByIdsQuery.TargetUser {
      var _userId: Int? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _photo: String? = null
      var _position: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRatingTemplatesByIdsQuery.TargetUser(
        userId = _userId,
        firstName = _firstName,
        lastName = _lastName,
        photo = _photo,
        position = _position
      )
    }

    /**
     * Emits userId first and position last, matching the index order that fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingTemplatesByIdsQuery.TargetUser,
    ) {
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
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
   * Maps one entry of a template's visibleUsers list. visibility and relation are required
   * strings, while the identity fields may be null, so an entry can carry a visibility and a
   * relation with no userId.
   */
  object VisibleUser : Adapter<GetRatingTemplatesByIdsQuery.VisibleUser> {
    val RESPONSE_NAMES: List<String> = listOf("visibility", "userId", "firstName",
        "lastName", "photo", "relation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRatingTemplatesByIdsQuery.VisibleUser {
      var _visibility: String? = null
      var _userId: Int? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _photo: String? = null
      var _relation: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both visibility and relation use the non-null StringAdapter, matching their
          // missingField checks in the constructor call.
          0 -> _visibility = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _relation = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // visibility is checked before relation, so an entry lacking both reports visibility.
      return GetRatingTemplatesByIdsQuery.VisibleUser(
        visibility = _visibility ?: missingField(reader, "visibility"),
        userId = _userId,
        firstName = _firstName,
        lastName = _lastName,
        photo = _photo,
        relation = _relation ?: missingField(reader, "relation")
      )
    }

    /**
     * Writes visibility first and relation last, in the same order as RESPONSE_NAMES, with the
     * nullable identity fields written as JSON null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRatingTemplatesByIdsQuery.VisibleUser,
    ) {
      writer.name("visibility")
      StringAdapter.toJson(writer, customScalarAdapters, value.visibility)
      writer.name("userId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
      writer.name("relation")
      StringAdapter.toJson(writer, customScalarAdapters, value.relation)
    }
  }
}
