package com.zalnovik.learning.models.ratings.adapter

import com.zalnovik.learning.models.ratings.GetRatingActionsQuery
import unnamed.O2
import unnamed.P2
import unnamed.ng0
import unnamed.tk
import unnamed.ul1
import unnamed.wl1

object GetRatingActionsQuery_ResponseAdapter {
  // GetRatingAction

  object GetRatingAction : O2<GetRatingActionsQuery.GetRatingAction> {
    /**
     * Branch indices 0..3 below follow this order, so changing it remaps fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("templateId", "title", "description", "prompt")

    override fun fromJson(reader: ul1, customScalarAdapters: ng0): GetRatingActionsQuery.GetRatingAction {
      var templateId: String? = null
      var title: String? = null
      var description: String? = null
      var prompt: String? = null

      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> templateId = P2.a_4.fromJson(reader, customScalarAdapters)
          1 -> title = P2.a_4.fromJson(reader, customScalarAdapters)
          2 -> description = P2.e.fromJson(reader, customScalarAdapters)
          3 -> prompt = P2.a_4.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // templateId, title and prompt go to tk.a when still null; description is the one field
      // allowed to stay null. The three checked fields are exactly those read with P2.a_4.
      if (templateId == null) {
        tk.a(reader, "templateId")
      }
      if (title == null) {
        tk.a(reader, "title")
      }
      if (prompt == null) {
        tk.a(reader, "prompt")
      }
      return GetRatingActionsQuery.GetRatingAction(
        templateId = templateId,
        title = title,
        description = description,
        prompt = prompt
      )
    }

    /**
     * Every field is written, description even when null, with the same adapters fromJson uses.
     */
    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: GetRatingActionsQuery.GetRatingAction) {
      writer.h0("templateId")
      P2.a_4.toJson(writer, customScalarAdapters, value.templateId)

      writer.h0("title")
      P2.a_4.toJson(writer, customScalarAdapters, value.title)

      writer.h0("description")
      P2.e.toJson(writer, customScalarAdapters, value.description)

      writer.h0("prompt")
      P2.a_4.toJson(writer, customScalarAdapters, value.prompt)
    }
  }

  // Data

  object Data : O2<GetRatingActionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getRatingActions")

    /**
     * A response without getRatingActions still yields Data, with the list left null.
     */
    override fun fromJson(reader: ul1, customScalarAdapters: ng0): GetRatingActionsQuery.Data {
      var getRatingActions: List<GetRatingActionsQuery.GetRatingAction?>? = null

      loop@ while(true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> getRatingActions = P2.b(P2.a(P2.b(P2.c(GetRatingAction, false)))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRatingActionsQuery.Data(
        getRatingActions = getRatingActions
      )
    }

    override fun toJson(writer: wl1, customScalarAdapters: ng0, value: GetRatingActionsQuery.Data) {
      writer.h0("getRatingActions")
      P2.b(P2.a(P2.b(P2.c(GetRatingAction, false)))).toJson(writer, customScalarAdapters, value.getRatingActions)
    }
  }
}
