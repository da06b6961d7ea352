package com.zalnovik.learning.models.capabilities.fragment

import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonFieldAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * Reads and writes the Skill fragment and its nested category objects as JSON.
 */
object SkillImpl_ResponseAdapter {
  object Skill : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.Skill> {
    /**
     * A name's position in this list is the number matched in fromJson's when branches, so
     * reordering it without renumbering them mixes up fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "source", "externalId", "skillsGraphId", "categories", "__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.Skill {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var source: String? = null
      var externalId: String? = null
      var skillsGraphId: String? = null
      var categories: List<com.zalnovik.learning.models.capabilities.fragment.Skill.Category?>? = null
      var __typename: String? = null
      while (true) {
        // Any result outside 0..7 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> source = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          4 -> externalId = ScalarAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> skillsGraphId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null; for example [null, {...}] keeps the null
          // entry at index 0.
          6 -> categories = ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(Category, false)))).fromJson(reader, customScalarAdapters)
          7 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked only after the loop, since JSON keys can come in any order; an
      // absent one raises a missing-field error.
      if (name == null) {
        JsonFieldAdapter.throwMissingField(reader, "name")
      }

      if (source == null) {
        JsonFieldAdapter.throwMissingField(reader, "source")
      }

      if (skillsGraphId == null) {
        JsonFieldAdapter.throwMissingField(reader, "skillsGraphId")
      }

      if (__typename == null) {
        JsonFieldAdapter.throwMissingField(reader, "__typename")
      }

      return com.zalnovik.learning.models.capabilities.fragment.Skill(
        id = id,
        name = name!!,
        description = description,
        source = source!!,
        externalId = externalId,
        skillsGraphId = skillsGraphId!!,
        categories = categories,
        __typename = __typename!!
      )
    }

    /**
     * Every key is written, even when its value is null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.Skill,
    ) {
      writer.name("id")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("source")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("externalId")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("skillsGraphId")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.skillsGraphId)
      writer.name("categories")
      ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(Category, false)))).toJson(writer, customScalarAdapters, value.categories)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Only __typename is required; category may be absent or null.
   */
  object Category : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.Skill.Category> {
    val RESPONSE_NAMES: List<String> = listOf("category", "__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.Skill.Category {
      var category: com.zalnovik.learning.models.capabilities.fragment.Skill.Category1? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = ScalarAdapters.nullable(ScalarAdapters.obj(Category1, true)).fromJson(reader, customScalarAdapters)
          1 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        JsonFieldAdapter.throwMissingField(reader, "__typename")
      }

      return com.zalnovik.learning.models.capabilities.fragment.Skill.Category(
        category = category,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.Skill.Category,
    ) {
      writer.name("category")
      ScalarAdapters.nullable(ScalarAdapters.obj(Category1, true)).toJson(writer, customScalarAdapters, value.category)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Category1 joins its own __typename with the CategoryItem fragment, both taken from one JSON
   * object.
   */
  object Category1 : JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.Skill.Category1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.Skill.Category1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields sit in the same object, so read it again from the start.
      reader.rewind()
      // Must follow rewind(): the CategoryItem fragment reads its own fields from the start of
      // this same JSON object.
      val categoryItem = CategoryItemImpl_ResponseAdapter.CategoryItem.fromJson(reader, customScalarAdapters)
      // Checked after the fragment parse; a missing __typename fails the whole Category1.
      if (__typename == null) {
        JsonFieldAdapter.throwMissingField(reader, "__typename")
      }

      return com.zalnovik.learning.models.capabilities.fragment.Skill.Category1(
        __typename = __typename!!,
        categoryItem = categoryItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.Skill.Category1,
    ) {
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name() call here: the fragment's fields go into this object beside __typename, matching
      // how fromJson rewinds to read them.
      CategoryItemImpl_ResponseAdapter.CategoryItem.toJson(writer, customScalarAdapters, value.categoryItem)
    }
  }
}
