package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.DevelopingSkillsMutation
import com.zalnovik.learning.models.capabilities.fragment.UserSkills
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsImpl_ResponseAdapter
import unnamed.CustomScalarAdapters
import unnamed.FieldAssertions
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object DevelopingSkillsMutation_ResponseAdapter {
  object Data : JsonAdapter<DevelopingSkillsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("putUserSkillsInterests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        DevelopingSkillsMutation.Data {
      var _putUserSkillsInterests: DevelopingSkillsMutation.PutUserSkillsInterests? = null
      // selectName returns an index into RESPONSE_NAMES, and any other result ends the loop. If
      // the field never appears, Data is built with null rather than failing.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // true pairs with the rewind() in PutUserSkillsInterests.fromJson, which rereads this
          // same object.
          0 -> _putUserSkillsInterests =
                  ScalarAdapters.nullable(ScalarAdapters.obj(PutUserSkillsInterests, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DevelopingSkillsMutation.Data(
        putUserSkillsInterests = _putUserSkillsInterests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DevelopingSkillsMutation.Data
    ) {
      writer.name("putUserSkillsInterests")
      ScalarAdapters.nullable(ScalarAdapters.obj(PutUserSkillsInterests,
          true)).toJson(writer, customScalarAdapters, value.putUserSkillsInterests)
    }
  }

  object PutUserSkillsInterests : JsonAdapter<DevelopingSkillsMutation.PutUserSkillsInterests> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        DevelopingSkillsMutation.PutUserSkillsInterests {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewind so the UserSkills fragment adapter reads the whole object from its start, including
      // fields the loop above did not match.
      reader.rewind()
      val _userSkills: UserSkills =
              UserSkillsImpl_ResponseAdapter.UserSkills.fromJson(reader, customScalarAdapters)

      return DevelopingSkillsMutation.PutUserSkillsInterests(
        __typename = __typename ?: FieldAssertions.missingField(reader, "__typename"),
        userSkills = _userSkills
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DevelopingSkillsMutation.PutUserSkillsInterests
    ) {
      // There is no begin or end object here: __typename and the fragment's fields are written
      // flat into the one object the caller opened.
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserSkillsImpl_ResponseAdapter.UserSkills.toJson(writer, customScalarAdapters, value.userSkills)
    }
  }
}
