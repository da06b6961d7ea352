/*
 * Turns the rating-actions query's JSON response into GetRatingActionsQuery models and writes them
 * back. Data holds the root field getRatingActions, an optional list whose elements
 * GetRatingAction reads one object at a time. Each fromJson gathers values into local nullables as
 * the reader returns matching names, checks the required ones after the loop, and then builds the
 * model; each toJson writes the same keys in a fixed order.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.ratings.GetRatingActionsQuery

object GetRatingActionsQuery_ResponseAdapter {
  // GetRatingAction

  object GetRatingAction : Adapter<GetRatingActionsQuery.GetRatingAction> {
    /**
     * Each name's index is its branch number below; for example, "description" is 2. Adding or
     * reordering names means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("templateId", "title", "description", "prompt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRatingActionsQuery.GetRatingAction {
      var templateId: String? = null
      var title: String? = null
      var description: String? = null
      var prompt: String? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> templateId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null or a missing key leaves description null, and the model is still built.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> prompt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // templateId, title and prompt go to tk.a when still null; description is the one field
      // allowed to stay null. The three checked fields are exactly those read with StringAdapter.
      if (templateId == null) {
        missingField(reader, "templateId")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (prompt == null) {
        missingField(reader, "prompt")
      }
      return GetRatingActionsQuery.GetRatingAction(
        templateId = templateId,
        title = title,
        description = description,
        prompt = prompt
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order, with a null description written as JSON null; the
     * braces come from the obj() wrapper that Data uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRatingActionsQuery.GetRatingAction) {
      writer.name("templateId")
      StringAdapter.toJson(writer, customScalarAdapters, value.templateId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("prompt")
      StringAdapter.toJson(writer, customScalarAdapters, value.prompt)
    }
  }

  // Data

  object Data : Adapter<GetRatingActionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getRatingActions")

    /**
     * A missing getRatingActions key gives Data with a null list, because no missingField check
     * follows this loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRatingActionsQuery.Data {
      var getRatingActions: List<GetRatingActionsQuery.GetRatingAction>? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is parsed as a GetRatingAction object, so a single action lacking
          // templateId, title or prompt stops the parse of the whole response.
          0 -> getRatingActions = GetRatingAction.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRatingActionsQuery.Data(
        getRatingActions = getRatingActions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRatingActionsQuery.Data) {
      writer.name("getRatingActions")
      GetRatingAction.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.getRatingActions)
    }
  }
}
