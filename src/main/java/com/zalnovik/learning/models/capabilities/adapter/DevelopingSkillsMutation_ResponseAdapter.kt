/*
 * Converts the JSON response of DevelopingSkillsMutation to and from its Kotlin model. Data reads
 * the optional putUserSkillsInterests field and hands it to PutUserSkillsInterests.
 * PutUserSkillsInterests first scans the object for __typename, then rewinds and lets the
 * UserSkills fragment adapter read the same object again. Writing goes the other way: the
 * fragment's fields are written into the same object right after __typename.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.DevelopingSkillsMutation
import com.zalnovik.learning.models.capabilities.fragment.UserSkills
import com.zalnovik.learning.models.capabilities.fragment.UserSkillsImpl_ResponseAdapter

object DevelopingSkillsMutation_ResponseAdapter {
  object Data : Adapter<DevelopingSkillsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("putUserSkillsInterests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        DevelopingSkillsMutation.Data {
      var _putUserSkillsInterests: DevelopingSkillsMutation.PutUserSkillsInterests? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the rewind in PutUserSkillsInterests.fromJson
          // can return to its start. nullable() lets a JSON null yield a null field.
          0 -> _putUserSkillsInterests =
                  PutUserSkillsInterests.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appears, putUserSkillsInterests stays null instead of failing.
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
      PutUserSkillsInterests.obj(true).nullable().toJson(writer, customScalarAdapters, value.putUserSkillsInterests)
    }
  }

  object PutUserSkillsInterests : Adapter<DevelopingSkillsMutation.PutUserSkillsInterests> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        DevelopingSkillsMutation.PutUserSkillsInterests {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without this rewind, the fragment adapter would start after the fields the scan already
      // consumed and would see none of them.
      reader.rewind()
      val _userSkills: UserSkills =
              UserSkillsImpl_ResponseAdapter.UserSkills.fromJson(reader, customScalarAdapters)

      // A missing __typename makes missingField raise an error instead of building a model.
      return DevelopingSkillsMutation.PutUserSkillsInterests(
        __typename = __typename ?: missingField(reader, "__typename"),
        userSkills = _userSkills
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DevelopingSkillsMutation.PutUserSkillsInterests
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here, because the fragment's fields belong to the same object as
      // __typename.
      UserSkillsImpl_ResponseAdapter.UserSkills.toJson(writer, customScalarAdapters, value.userSkills)
    }
  }
}
