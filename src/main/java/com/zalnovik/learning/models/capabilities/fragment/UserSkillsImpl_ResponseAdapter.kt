/*
 * Converts the UserSkills fragment between JSON and its Kotlin model, in both directions. The
 * top-level adapter reads four optional lists of skill entries and a required __typename, and
 * hands each list element to one of four nested adapters through obj(true).list().nullable(). Each
 * element adapter reads only __typename, rewinds the buffered element object, and passes the whole
 * object to a separate fragment adapter that builds the embedded fragment value. Writing mirrors
 * reading: an element adapter writes __typename and then lets its fragment adapter add its own
 * fields to the same JSON object.
 */
package com.zalnovik.learning.models.capabilities.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UserSkillsImpl_ResponseAdapter {
  object UserSkills : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkills> {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order. Reordering one without the other would put values into
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("declaredSkills", "toIgnoreSkills",
        "skillsToDevelop", "suggestedSkills", "__typename")

    /**
     * Fields may arrive in any order, and each match overwrites its variable, so a repeated key
     * keeps its last value. A list that is missing from the JSON stays null, but a missing
     * __typename fails through missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkills {
      var _declaredSkills: List<com.zalnovik.learning.models.capabilities.fragment.UserSkills.DeclaredSkill>? = null
      var _toIgnoreSkills: List<com.zalnovik.learning.models.capabilities.fragment.UserSkills.ToIgnoreSkill>? = null
      var _skillsToDevelop: List<com.zalnovik.learning.models.capabilities.fragment.UserSkills.SkillsToDevelop>? = null
      var _suggestedSkills: List<com.zalnovik.learning.models.capabilities.fragment.UserSkills.SuggestedSkill>? = null
      var __typename: String? = null
      // The loop ends when selectName returns no index from 0 to 4.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so that the element adapter can rewind it. list()
          // reads a JSON array one element at a time, and nullable() turns a JSON null into a null
          // list instead of failing.
          0 -> _declaredSkills = DeclaredSkill.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _toIgnoreSkills = ToIgnoreSkill.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _skillsToDevelop = SkillsToDevelop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _suggestedSkills = SuggestedSkill.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"declaredSkills": null, "__typename": "X"} gives four null lists and
      // __typename "X", while an object without __typename throws here instead of being built.
      return com.zalnovik.learning.models.capabilities.fragment.UserSkills(
        _declaredSkills,
        _toIgnoreSkills,
        _skillsToDevelop,
        _suggestedSkills,
        __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * This opens no JSON object of its own, so the caller must wrap it in beginObject and
     * endObject. Null lists are written as JSON null by the nullable() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.zalnovik.learning.models.capabilities.fragment.UserSkills) {
      writer.name("declaredSkills")
      DeclaredSkill.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.declaredSkills)
      writer.name("toIgnoreSkills")
      ToIgnoreSkill.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.toIgnoreSkills)
      writer.name("skillsToDevelop")
      SkillsToDevelop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.skillsToDevelop)
      writer.name("suggestedSkills")
      SuggestedSkill.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.suggestedSkills)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Element adapter for declaredSkills. Apart from __typename, every field of the element is read
   * by the UserSkill fragment adapter.
   */
  object DeclaredSkill : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkills.DeclaredSkill> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.DeclaredSkill {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the element object that obj(true) buffered, so the
      // fragment adapter sees every field again. Without this step, the fragment adapter would
      // start past the fields already consumed.
      reader.rewind()
      // The fragment adapter reads the rest of the element object itself, so no name loop is
      // needed after this call.
      val __userSkill = UserSkillImpl_ResponseAdapter.UserSkill.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkills.DeclaredSkill(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkill = __userSkill
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.DeclaredSkill) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its fields to the same open object. This call therefore comes
      // after __typename and before the surrounding wrapper closes the object.
      UserSkillImpl_ResponseAdapter.UserSkill.toJson(writer, customScalarAdapters, value.userSkill)
    }
  }

  /**
   * Same read pattern as DeclaredSkill and also backed by the UserSkill fragment, so the two
   * element adapters differ only in the model class they build.
   */
  object ToIgnoreSkill : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkills.ToIgnoreSkill> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.ToIgnoreSkill {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in DeclaredSkill, the rewind lets UserSkill reread the buffered element from its first
      // field.
      reader.rewind()
      val __userSkill = UserSkillImpl_ResponseAdapter.UserSkill.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkills.ToIgnoreSkill(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkill = __userSkill
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.ToIgnoreSkill) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserSkillImpl_ResponseAdapter.UserSkill.toJson(writer, customScalarAdapters, value.userSkill)
    }
  }

  /**
   * Same pattern, but the element's remaining fields go to the UserSkillToImprove fragment
   * adapter.
   */
  object SkillsToDevelop : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkills.SkillsToDevelop> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.SkillsToDevelop {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The reader must have been rewound first, or UserSkillToImprove would miss the fields that
      // the loop already consumed.
      val __userSkillToImprove = UserSkillToImproveImpl_ResponseAdapter.UserSkillToImprove.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkills.SkillsToDevelop(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkillToImprove = __userSkillToImprove
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.SkillsToDevelop) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserSkillToImproveImpl_ResponseAdapter.UserSkillToImprove.toJson(writer, customScalarAdapters, value.userSkillToImprove)
    }
  }

  /**
   * Same pattern with the UserSkillDetected fragment adapter. Only __typename is held directly on
   * the element model.
   */
  object SuggestedSkill : Adapter<com.zalnovik.learning.models.capabilities.fragment.UserSkills.SuggestedSkill> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.SuggestedSkill {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Reads the whole rewound element into the UserSkillDetected fragment value.
      val __userSkillDetected = UserSkillDetectedImpl_ResponseAdapter.UserSkillDetected.fromJson(reader, customScalarAdapters)
      return com.zalnovik.learning.models.capabilities.fragment.UserSkills.SuggestedSkill(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkillDetected = __userSkillDetected
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.zalnovik.learning.models.capabilities.fragment.UserSkills.SuggestedSkill) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename inside the element object that the obj(true) wrapper
      // opened.
      UserSkillDetectedImpl_ResponseAdapter.UserSkillDetected.toJson(writer, customScalarAdapters, value.userSkillDetected)
    }
  }
}
