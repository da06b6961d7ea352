package com.zalnovik.learning.models.capabilities.fragment

import com.zalnovik.learning.models.capabilities.type.CategoryStatus
import com.zalnovik.learning.models.capabilities.type.adapter.CategoryStatus_ResponseAdapter
import unnamed.Assertions
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * Adapt [CategoryItem] from [JsonReader2] and back to JSON
 */
object CategoryItemImpl_ResponseAdapter {
  /**
   * Adapt [CategoryItem] from [JsonReader2] and back to JSON
   */
  object CategoryItem : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.CategoryItem> {
    /**
     * Each position in this list matches a when branch below. Reordering one without the other
     * would assign values to the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "localizedNames", "defaultCulture", "status", "__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.CategoryItem {
      var id: String? = null
      var localizedNames: Any? = null
      var defaultCulture: String? = null
      var status: CategoryStatus? = null
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          // localizedNames has no fixed shape. It holds whatever the any-adapter yields and is
          // written back the same way.
          1 -> localizedNames = ScalarAdapters.nullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> defaultCulture = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // The status adapter is wrapped in nullable, so a JSON null gives a null status.
          3 -> status = ScalarAdapters.nullable(CategoryStatus_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          4 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If defaultCulture or __typename is absent, missingField throws. An absent id,
      // localizedNames or status stays null.
      return com.zalnovik.learning.models.capabilities.fragment.CategoryItem(
        id = id,
        localizedNames = localizedNames,
        defaultCulture = defaultCulture ?: Assertions.missingField(reader, "defaultCulture"),
        status = status,
        __typename = __typename ?: Assertions.missingField(reader, "__typename")
      )
    }

    /**
     * Every field is written in RESPONSE_NAMES order, including null ones, so output always has
     * all five names.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.CategoryItem
    ) {
      writer.name("id")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("localizedNames")
      ScalarAdapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.localizedNames)
      writer.name("defaultCulture")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.defaultCulture)
      writer.name("status")
      ScalarAdapters.nullable(CategoryStatus_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.status)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
