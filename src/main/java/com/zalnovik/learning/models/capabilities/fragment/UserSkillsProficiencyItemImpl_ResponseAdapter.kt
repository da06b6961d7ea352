/*
 * Converts the UserSkillsProficiencyItem fragment between JSON and its data classes, with one
 * adapter per nested type. Reading starts at the top adapter, which hands the capability object to
 * Capability and each category entry to Category. Category passes the inner object to Category1,
 * which in turn passes that same object to CategoryItem's adapter. Writing follows the same path
 * in a fixed field order. Category1 reads its object twice, so it needs buffered input, which is
 * why only it is wrapped with obj(true).
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress
import com.zalnovik.learning.models.capabilities.type.adapter.UserCapabilityProgress_ResponseAdapter


object UserSkillsProficiencyItemImpl_ResponseAdapter {
  object UserSkillsProficiencyItem :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem> {
    /**
     * Each name's position is the index that selectName returns and that the when branches switch
     * on, so the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "capabilityId",
        "target",
        "proficiency",
        "progress",
        "capability"
    )

    /**
     * Fields may arrive in any order, and each match fills its local variable; any result outside
     * 0 to 4 ends the loop. A field that never arrives just stays null, since nothing at this
     * level is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem {
      var _capabilityId: String? = null
      var _target: Int? = null
      var _proficiency: Int? = null
      var _progress: UserCapabilityProgress? = null
      var _capability: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _capabilityId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _target = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _proficiency = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _progress = UserCapabilityProgress_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(false) reads the capability object without buffering, and nullable() lets a JSON
          // null yield a null capability.
          4 -> _capability = Capability.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem(
          capabilityId = _capabilityId,
          target = _target,
          proficiency = _proficiency,
          progress = _progress,
          capability = _capability
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order, emitting JSON null for null values. This
     * method does not write the enclosing object's braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem
    ) {
      writer.name("capabilityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.capabilityId)
      writer.name("target")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("proficiency")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.proficiency)
      writer.name("progress")
      UserCapabilityProgress_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.progress)
      writer.name("capability")
      Capability.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.capability)
    }
  }

  object Capability :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "source",
        "description",
        "skillsGraphId",
        "externalId",
        "categories"
    )

    /**
     * Unlike the top level, six of the seven fields are required strings; only categories may be
     * absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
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
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _source = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _skillsGraphId = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _externalId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a nullable list of nullable Category objects. For example, [null, {"category":
          // null}] yields a list holding null and Category(category = null), while a JSON null
          // gives a null list.
          6 -> _categories = Category.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field the loop never set makes missingField raise an error naming that field. A
      // capability lacking, say, externalId is rejected rather than built.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability(
          id = _id ?: missingField(reader, "id"),
          name = _name ?: missingField(reader, "name"),
          source = _source ?: missingField(reader, "source"),
          description = _description ?: missingField(reader, "description"),
          skillsGraphId = _skillsGraphId ?: missingField(reader, "skillsGraphId"),
          externalId = _externalId ?: missingField(reader, "externalId"),
          categories = _categories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Capability
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("skillsGraphId")
      StringAdapter.toJson(writer, customScalarAdapters, value.skillsGraphId)
      writer.name("externalId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("categories")
      // Uses the same adapter chain as reading, so null entries and a null list are written back
      // as JSON null.
      Category.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  object Category :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
        "category"
    )

    /**
     * A missing category key and an explicit null both leave category null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category {
      var _category: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the category object, so Category1.fromJson can call reader.rewind()
          // and read it a second time.
          0 -> _category = Category1.obj(true).nullable().fromJson(reader, customScalarAdapters)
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
      Category1.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.category)
    }
  }

  object Category1 :
      Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Reads the object in two passes. The first pass picks out __typename; after the rewind, the
     * second pass reads the whole object again through CategoryItem's adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1 {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      val categoryItem = CategoryItemImpl_ResponseAdapter.CategoryItem.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1(
          __typename = _typename ?: missingField(reader, "__typename"),
          categoryItem = categoryItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalnovik.learning.models.capabilities.fragment.UserSkillsProficiencyItem.Category1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // CategoryItem's fields go into the same JSON object right after __typename, with no key of
      // their own, matching how fromJson reads them from a single object.
      CategoryItemImpl_ResponseAdapter.CategoryItem.toJson(writer, customScalarAdapters, value.categoryItem)
    }
  }
}
