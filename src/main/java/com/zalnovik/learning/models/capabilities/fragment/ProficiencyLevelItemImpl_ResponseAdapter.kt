package com.zalnovik.learning.models.capabilities.fragment

import unnamed.Assertions
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * Adapt [ProficiencyLevelItem] from [JsonReader2] and back to JSON
 */
object ProficiencyLevelItemImpl_ResponseAdapter {
  /**
   * Adapt [ProficiencyLevelItem] from [JsonReader2] and back to JSON
   */
  object ProficiencyLevelItem : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem> {
    /**
     * Positions 0 to 6 match the when branches below, so both lists must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "sequence", "description",
        "localizedNames", "localizedDescriptions", "__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem {
      var id: String? = null
      var name: String? = null
      // sequence is nullable only while reading. A null at the end means the field never appeared.
      var sequence: Int? = null
      var description: String? = null
      var localizedNames: Any? = null
      var localizedDescriptions: Any? = null
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sequence = ScalarAdapters.intAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          4 -> localizedNames = ScalarAdapters.nullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          // localizedDescriptions is read the same untyped way as localizedNames.
          5 -> localizedDescriptions = ScalarAdapters.nullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are checked in order: name, sequence, description, then __typename. For example,
      // an object holding only id and __typename fails on "name" first.
      return com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem(
        id = id,
        name = name ?: Assertions.missingField(reader, "name"),
        sequence = sequence ?: Assertions.missingField(reader, "sequence"),
        description = description ?: Assertions.missingField(reader, "description"),
        localizedNames = localizedNames,
        localizedDescriptions = localizedDescriptions,
        __typename = __typename ?: Assertions.missingField(reader, "__typename")
      )
    }

    /**
     * All seven fields are written in RESPONSE_NAMES order. id and both localized values are
     * written as null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem
    ) {
      writer.name("id")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sequence")
      ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.sequence)
      writer.name("description")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("localizedNames")
      ScalarAdapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.localizedNames)
      writer.name("localizedDescriptions")
      ScalarAdapters.nullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.localizedDescriptions)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
