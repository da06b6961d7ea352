package com.zalnovik.learning.models.capabilities.fragment

import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonFieldAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object SkillItemImpl_ResponseAdapter {
  object SkillItem : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.SkillItem> {
    /**
     * Order matters: selectName's index picks the when branch below, so reordering this list means
     * renumbering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "description",
      "externalId",
      "source",
      "skillsGraphId"
    )

    /**
     * Fields can arrive in any order, and a repeated name keeps the last value read for it.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.SkillItem {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var externalId: String? = null
      var source: String? = null
      var skillsGraphId: String? = null
      // Reads fields until selectName gives an index outside 0..5, then stops.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> externalId = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> source = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          5 -> skillsGraphId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // name, source and skillsGraphId are required; id, description and externalId may stay null.
      if (name == null) {
        JsonFieldAdapter.throwMissingField(reader, "name")
      }

      if (source == null) {
        JsonFieldAdapter.throwMissingField(reader, "source")
      }

      if (skillsGraphId == null) {
        JsonFieldAdapter.throwMissingField(reader, "skillsGraphId")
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
      // Every key is written each time, so null optional fields still appear by name.
      writer.name("id")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("externalId")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("source")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("skillsGraphId")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.skillsGraphId)
    }
  }
}
