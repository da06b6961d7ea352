/*
 * Converts one JSON object into a CategoryItem and back. fromJson reads known keys in any order
 * into locals that start as null. It then builds the model and calls missingField for the required
 * defaultCulture and __typename. toJson writes all five keys in a fixed order, and nulls are
 * written too.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

import com.zalnovik.learning.models.capabilities.type.CategoryStatus
import com.zalnovik.learning.models.capabilities.type.adapter.CategoryStatus_ResponseAdapter

/**
 * Adapt [CategoryItem] from [JsonReader] and back to JSON
 */
object CategoryItemImpl_ResponseAdapter {
  /**
   * Adapt [CategoryItem] from [JsonReader] and back to JSON
   */
  object CategoryItem : Adapter<com.zalnovik.learning.models.capabilities.fragment.CategoryItem> {
    /**
     * Each name's position is the index selectName returns. If you reorder this list, the when
     * branches must be reordered with it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "localizedNames", "defaultCulture", "status", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.CategoryItem {
      // Every local starts null so that a key the JSON never sent can be told apart after the
      // loop.
      var id: String? = null
      var localizedNames: Any? = null
      var defaultCulture: String? = null
      var status: CategoryStatus? = null
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // localizedNames has no fixed type, so any JSON value is kept as parsed, such as a map,
          // a list or a primitive.
          1 -> localizedNames = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> defaultCulture = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable() so a JSON null status gives null rather than
          // a parse failure.
          3 -> status = CategoryStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object with only "id" and "__typename" stops at defaultCulture, where
      // missingField is called. An object lacking "id" and "status" still builds, with both left
      // null.
      return com.zalnovik.learning.models.capabilities.fragment.CategoryItem(
        id = id,
        localizedNames = localizedNames,
        defaultCulture = defaultCulture ?: missingField(reader, "defaultCulture"),
        status = status,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.CategoryItem
    ) {
      // Every key is written even when its value is null, so the output always has all five keys.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("localizedNames")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.localizedNames)
      writer.name("defaultCulture")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultCulture)
      writer.name("status")
      CategoryStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
