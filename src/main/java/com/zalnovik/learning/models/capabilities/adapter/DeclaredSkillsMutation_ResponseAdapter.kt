package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.DeclaredSkillsMutation
import com.zalnovik.learning.models.capabilities.fragment.UserSkills
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsImpl_ResponseAdapter
import unnamed.CustomScalarAdapters
import unnamed.FieldErrors
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.ScalarAdapters.StringAdapter
import unnamed.ScalarAdapters.nullable
import unnamed.ScalarAdapters.obj

object DeclaredSkillsMutation_ResponseAdapter {
  object Data : JsonAdapter<DeclaredSkillsMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeclaredSkillsMutation.Data {
      var _putUserSkillsProficiency: DeclaredSkillsMutation.PutUserSkillsProficiency? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is read with obj(..., true) because PutUserSkillsProficiency.fromJson
          // rewinds the reader.
          0 -> _putUserSkillsProficiency =
              nullable(obj(PutUserSkillsProficiency, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeclaredSkillsMutation.Data(
        putUserSkillsProficiency = _putUserSkillsProficiency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeclaredSkillsMutation.Data,
    ) {
      writer.name("putUserSkillsProficiency")
      nullable(obj(PutUserSkillsProficiency, true)).toJson(writer, customScalarAdapters,
          value.putUserSkillsProficiency)
    }

    val RESPONSE_NAMES: List<String> = listOf("putUserSkillsProficiency")
  }

  object PutUserSkillsProficiency : JsonAdapter<DeclaredSkillsMutation.PutUserSkillsProficiency> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeclaredSkillsMutation.PutUserSkillsProficiency {
      var __typename: String? = null
      // This is assigned exactly once, after the loop. There is no type condition, so the
      // UserSkills fragment is always parsed.
      val fragmentCapabilityItemsUserSkills: UserSkills
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the object
      reader.rewind()
      // Unlike SkillItem in the search query, this fragment is read whatever the __typename is.
      fragmentCapabilityItemsUserSkills =
          UserSkillsImpl_ResponseAdapter.UserSkills.fromJson(reader, customScalarAdapters)
      // The missing-field check runs after the fragment has been parsed. A failure in the fragment
      // is therefore raised before a missing __typename is reported.
      return DeclaredSkillsMutation.PutUserSkillsProficiency(
        __typename = __typename ?: FieldErrors.missingField(reader, "__typename"),
        userSkills = fragmentCapabilityItemsUserSkills
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeclaredSkillsMutation.PutUserSkillsProficiency,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after __typename, with no wrapping
      // key.
      UserSkillsImpl_ResponseAdapter.UserSkills.toJson(writer, customScalarAdapters,
          value.userSkills)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
