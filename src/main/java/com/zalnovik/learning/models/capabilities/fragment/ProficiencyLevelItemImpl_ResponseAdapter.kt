/*
 * Converts one JSON object into a ProficiencyLevelItem and back. fromJson loops over the known
 * keys in whatever order they arrive and stores each in a local that starts as null. After the
 * loop it builds the model. name, sequence, description and __typename are required and go through
 * missingField when absent. id and the two localized fields may stay null. toJson writes all seven
 * keys in the order of RESPONSE_NAMES, with null values written as JSON null.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField


/**
 * Adapt [ProficiencyLevelItem] from [JsonReader] and back to JSON
 */
object ProficiencyLevelItemImpl_ResponseAdapter {
  /**
   * Adapt [ProficiencyLevelItem] from [JsonReader] and back to JSON
   */
  object ProficiencyLevelItem : Adapter<com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem> {
    /**
     * The index of each name is what selectName returns, and it must match the numbered when
     * branches below. For example, "sequence" is index 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "sequence", "description",
        "localizedNames", "localizedDescriptions", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem {
      // Every local starts null so a key the JSON never sent is still null after the loop.
      var id: String? = null
      var name: String? = null
      var sequence: Int? = null
      var description: String? = null
      var localizedNames: Any? = null
      var localizedDescriptions: Any? = null
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // sequence is read as an integer, and it is kept as a nullable Int only so that its
          // absence can be detected.
          2 -> sequence = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both localized fields accept any JSON value and keep it as parsed, since their type is
          // not fixed.
          4 -> localizedNames = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> localizedDescriptions = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object with "name", "sequence" and "__typename" but no "description" reaches
      // missingField for description. An object with no "id" builds with id null.
      return com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem(
        id = id,
        name = name ?: missingField(reader, "name"),
        sequence = sequence ?: missingField(reader, "sequence"),
        description = description ?: missingField(reader, "description"),
        localizedNames = localizedNames,
        localizedDescriptions = localizedDescriptions,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * The output keys follow the same order as RESPONSE_NAMES, so writing and then reading back
     * fills every field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.ProficiencyLevelItem
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sequence")
      IntAdapter.toJson(writer, customScalarAdapters, value.sequence)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("localizedNames")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.localizedNames)
      writer.name("localizedDescriptions")
      // A null localized value is written as a JSON null, so the key still appears in the output.
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.localizedDescriptions)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
