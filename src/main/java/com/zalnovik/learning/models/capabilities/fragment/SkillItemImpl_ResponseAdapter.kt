/*
 * Converts the SkillItem fragment between JSON and its Kotlin data class. fromJson walks the
 * object's keys and matches each against RESPONSE_NAMES by position. It fills one local per field,
 * checks the required ones and builds the object. toJson writes the same six keys back in a fixed
 * order, using the nullable or non-null string adapter for each field to match.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField


object SkillItemImpl_ResponseAdapter {
  object SkillItem : Adapter<com.zalnovik.learning.models.capabilities.fragment.SkillItem> {
    /**
     * The index selectName returns for a key is its position in this list, and the when branches
     * in fromJson rely on that, so adding or reordering names means updating both.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "description",
      "externalId",
      "source",
      "skillsGraphId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.SkillItem {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var externalId: String? = null
      var source: String? = null
      var skillsGraphId: String? = null
      // Keys may come in any order, and each match overwrites its local, so a repeated key keeps
      // its last value; any result outside 0..5 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> externalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> skillsGraphId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // name, source and skillsGraphId must be present, and missingField reports the absent field
      // instead of returning, so an object holding only id and name fails on source.
      if (name == null) {
        missingField(reader, "name")
      }

      if (source == null) {
        missingField(reader, "source")
      }

      if (skillsGraphId == null) {
        missingField(reader, "skillsGraphId")
      }

      return com.zalnovik.learning.models.capabilities.fragment.SkillItem(
        id = id,
        name = name,
        description = description,
        externalId = externalId,
        source = source,
        skillsGraphId = skillsGraphId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.SkillItem,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("externalId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("skillsGraphId")
      StringAdapter.toJson(writer, customScalarAdapters, value.skillsGraphId)
    }
  }
}
