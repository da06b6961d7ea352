/*
 * Turns the JSON reply of a capability search into CapabilityElasticSearchQuery models and back.
 * Data reads the searchCapabilities object, and SearchCapabilities reads the pagedResult list.
 * PagedResult reads each entry's __typename and, when that type matches SkillType, reads the same
 * entry a second time through the SkillItem fragment adapter. Each fromJson loops over the names
 * in its RESPONSE_NAMES and stops when selectName returns anything other than a listed index. Each
 * toJson writes those names in the same order.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.CapabilityElasticSearchQuery
import com.zalnovik.learning.models.capabilities.fragment.SkillItem
import com.zalnovik.learning.models.capabilities.fragment.SkillItemImpl_ResponseAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object CapabilityElasticSearchQuery_ResponseAdapter {
  object Data : Adapter<CapabilityElasticSearchQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CapabilityElasticSearchQuery.Data {
      // Stays null when the field never appears, and also when the reply holds JSON null, because
      // the adapter is wrapped in nullable().
      var _searchCapabilities: CapabilityElasticSearchQuery.SearchCapabilities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _searchCapabilities =
              SearchCapabilities.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CapabilityElasticSearchQuery.Data(
        searchCapabilities = _searchCapabilities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CapabilityElasticSearchQuery.Data,
    ) {
      writer.name("searchCapabilities")
      SearchCapabilities.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.searchCapabilities)
    }

    /**
     * Positions in this list are the indexes matched by the when branches above, so index 0 is
     * searchCapabilities.
     */
    val RESPONSE_NAMES: List<String> = listOf("searchCapabilities")
  }

  object SearchCapabilities : Adapter<CapabilityElasticSearchQuery.SearchCapabilities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CapabilityElasticSearchQuery.SearchCapabilities {
      var _pagedResult: List<CapabilityElasticSearchQuery.PagedResult?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null. For example, [null, {...}] gives a
          // two-element list whose first entry is null. PagedResult is read with ....obj(true)
          // because PagedResult.fromJson rewinds the reader, so keep that flag.
          0 -> _pagedResult =
              PagedResult.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CapabilityElasticSearchQuery.SearchCapabilities(
        pagedResult = _pagedResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CapabilityElasticSearchQuery.SearchCapabilities,
    ) {
      writer.name("pagedResult")
      PagedResult.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.pagedResult)
    }

    val RESPONSE_NAMES: List<String> = listOf("pagedResult")
  }

  object PagedResult : Adapter<CapabilityElasticSearchQuery.PagedResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CapabilityElasticSearchQuery.PagedResult {
      // Only __typename is matched in the first pass; the SkillItem fields are left for the
      // fragment adapter after the rewind.
      var __typename: String? = null
      var skillItem: SkillItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entry without __typename stops parsing with an IllegalStateException carrying this
      // message.
      val typename = checkNotNull(__typename) {
          "__typename was not found"
      }
      // The SkillItem fragment applies only when the object is a SkillType
      if (possibleTypes("SkillType").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Going back to the start of the entry lets the fragment adapter see fields that the first
        // pass did not match; any other typename leaves skillItem null.
        reader.rewind()
        skillItem = SkillItemImpl_ResponseAdapter.SkillItem.fromJson(reader, customScalarAdapters)
      }
      return CapabilityElasticSearchQuery.PagedResult(typename, skillItem)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CapabilityElasticSearchQuery.PagedResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes with the same writer right after __typename, so a null
        // skillItem yields an entry holding only __typename.
        if (value.skillItem != null) {
            SkillItemImpl_ResponseAdapter.SkillItem.toJson(writer, customScalarAdapters, value.skillItem!!)
        }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
