package com.zalnovik.learning.models.capabilities.fragment

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import com.zalnovik.learning.models.capabilities.type.adapter.UserCapabilityProgress_ResponseAdapter

import unnamed.CustomScalarAdapters
import unnamed.FieldAssertions
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * One adapter per nested type; each one's toJson writes the same keys its fromJson reads, so both
 * sides change together.
 */
object UserSkillsProficiencyItemImpl_ResponseAdapter {
  object UserSkillsProficiencyItem :
      JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem> {
    /**
     * The position of each name is the index matched in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "capabilityId",
        "target",
        "proficiency",
        "progress",
        "capability"
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem {
      var _capabilityId: String? = null
      var _target: Int? = null
      var _proficiency: Int? = null
      var _progress: UserCapabilityProgress? = null
      var _capability: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability? = null
      while (true) {
        // selectName gives the index of the next known key; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _capabilityId = ScalarAdapters.nullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _target = ScalarAdapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _proficiency = ScalarAdapters.nullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _progress = ScalarAdapters.nullable(UserCapabilityProgress_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          4 -> _capability = ScalarAdapters.nullable(ScalarAdapters.obj(Capability,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key absent from the response leaves its field null; unlike Capability, nothing here is
      // required.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem(
          capabilityId = _capabilityId,
          target = _target,
          proficiency = _proficiency,
          progress = _progress,
          capability = _capability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem
    ) {
      // Each name is written even when its value is null, in RESPONSE_NAMES order.
      writer.name("capabilityId")
      ScalarAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("target")
      ScalarAdapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("proficiency")
      ScalarAdapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.proficiency)
      writer.name("progress")
      ScalarAdapters.nullable(UserCapabilityProgress_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.progress)
      writer.name("capability")
      ScalarAdapters.nullable(ScalarAdapters.obj(Capability, false)).toJson(writer,
          customScalarAdapters, value.capability)
    }
  }

  object Capability :
      JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "source",
        "description",
        "skillsGraphId",
        "externalId",
        "categories"
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability {
      var _id: String? = null
      var _name: String? = null
      var _source: String? = null
      var _description: String? = null
      var _skillsGraphId: String? = null
      var _externalId: String? = null
      var _categories: List<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _source = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _skillsGraphId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _externalId = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null; null entries stay in the list, so positions
          // match the response.
          6 -> _categories = ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(Category,
              false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required string fails here through missingField, after the whole object has been
      // read; absent categories stay null.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability(
          id = _id ?: FieldAssertions.missingField(reader, "id"),
          name = _name ?: FieldAssertions.missingField(reader, "name"),
          source = _source ?: FieldAssertions.missingField(reader, "source"),
          description = _description ?: FieldAssertions.missingField(reader, "description"),
          skillsGraphId = _skillsGraphId ?: FieldAssertions.missingField(reader, "skillsGraphId"),
          externalId = _externalId ?: FieldAssertions.missingField(reader, "externalId"),
          categories = _categories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability
    ) {
      writer.name("id")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("source")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("description")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("skillsGraphId")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.skillsGraphId)
      writer.name("externalId")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("categories")
      ScalarAdapters.nullable(ScalarAdapters.list(ScalarAdapters.nullable(ScalarAdapters.obj(Category,
          false)))).toJson(writer, customScalarAdapters, value.categories)
    }
  }

  /**
   * Wraps a single nullable category key; an absent key gives a Category whose category is null.
   */
  object Category :
      JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
        "category"
    )

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category {
      var _category: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Category1 is the only adapter given true here, and the only one that rewinds the
          // reader.
          0 -> _category = ScalarAdapters.nullable(ScalarAdapters.obj(Category1,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category(
          category = _category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category
    ) {
      writer.name("category")
      ScalarAdapters.nullable(ScalarAdapters.obj(Category1, true)).toJson(writer,
          customScalarAdapters, value.category)
    }
  }

  object Category1 :
      JsonAdapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * The same object is read twice: once for __typename alone, then in full by the CategoryItem
     * adapter.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1 {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // This runs before the __typename check, so a missing __typename is reported only after
      // CategoryItem has parsed the object.
      val categoryItem = CategoryItemImpl_ResponseAdapter.CategoryItem.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1(
          __typename = _typename ?: FieldAssertions.missingField(reader, "__typename"),
          categoryItem = categoryItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1
    ) {
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name comes first: categoryItem's fields are written into the same object as __typename,
      // matching the flat read in fromJson.
      CategoryItemImpl_ResponseAdapter.CategoryItem.toJson(writer, customScalarAdapters, value.categoryItem)
    }
  }
}
