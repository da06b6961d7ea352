/*
 * Converts between JSON and the Skill model, using one adapter object per nested type. Reading
 * starts in Skill, which passes each element of the categories array to Category. Category passes
 * its category object to Category1, which reads __typename and then rewinds to read the same
 * object again as CategoryItem. Writing follows the same chain and emits fields in a fixed order.
 * Category1 depends on Category wrapping it with obj(true), because only a buffered object can be
 * rewound.
 */
package com.zalnovik.learning.models.capabilities.fragment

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


object SkillImpl_ResponseAdapter {
  object Skill : Adapter<com.zalnovik.learning.models.capabilities.fragment.Skill> {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson; for example "source" is index 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "source", "externalId", "skillsGraphId", "categories", "__typename")

    /**
     * Fields are collected in whatever order they arrive, and absent ones stay null. Required
     * fields are checked before the Skill is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.Skill {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var source: String? = null
      var externalId: String? = null
      var skillsGraphId: String? = null
      var categories: List<com.zalnovik.learning.models.capabilities.fragment.Skill.Category?>? = null
      var __typename: String? = null
      while (true) {
        // A result outside 0..7, such as the one returned at the end of the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> externalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> skillsGraphId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both the array and each of its elements may be null. The elements are read unbuffered
          // because Category never rewinds. For example, [null, {...}] gives a two-element list
          // whose first item is null.
          6 -> categories = Category.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so each of these checks stops parsing when a required key is absent.
      // The nullable fields id, description, externalId and categories are not checked.
      if (name == null) {
        missingField(reader, "name")
      }

      if (source == null) {
        missingField(reader, "source")
      }

      if (skillsGraphId == null) {
        missingField(reader, "skillsGraphId")
      }

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      // These !! operators cannot fail, because any required field left null has already thrown
      // above.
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
     * Writes all eight keys in RESPONSE_NAMES order and writes null optional fields as explicit
     * nulls. It opens no object itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalnovik.learning.models.capabilities.fragment.Skill,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("externalId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("skillsGraphId")
      StringAdapter.toJson(writer, customScalarAdapters, value.skillsGraphId)
      writer.name("categories")
      // Mirrors the chain used when reading, writing null for a missing list or for a missing
      // element.
      Category.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads one element of the categories array. Only __typename is required, and category may be
   * null.
   */
  object Category : Adapter<com.zalnovik.learning.models.capabilities.fragment.Skill.Category> {
    val RESPONSE_NAMES: List<String> = listOf("category", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.Skill.Category {
      var category: com.zalnovik.learning.models.capabilities.fragment.Skill.Category1? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the category object so that Category1 can rewind it and read it
          // twice.
          0 -> category = Category1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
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
      // obj(true) opens and closes the category object around the fields that Category1 writes.
      Category1.obj(true).nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Category1 : Adapter<com.zalnovik.learning.models.capabilities.fragment.Skill.Category1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass keeps only __typename and skips every other key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalnovik.learning.models.capabilities.fragment.Skill.Category1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields sit in the same object, so read it again from the start.
      reader.rewind()
      // The __typename check comes after this second pass, so a missing __typename is reported
      // only after CategoryItem has been read.
      val categoryItem = CategoryItemImpl_ResponseAdapter.CategoryItem.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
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
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // CategoryItem fields are written into the same JSON object right after __typename, with no
      // nested key, which matches how fromJson reads both from one object.
      CategoryItemImpl_ResponseAdapter.CategoryItem.toJson(writer, customScalarAdapters, value.categoryItem)
    }
  }
}
