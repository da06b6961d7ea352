/*
 * Converts the JSON response of SetAspirationalProficiencyMutation to and from its Kotlin model.
 * Data reads the optional setAspirationalProficiency object and hands it to
 * SetAspirationalProficiency. That adapter reads a required Boolean success and a required
 * __typename with no fragment or rewind, so neither object is buffered.
 */
package com.zalnovik.learning.models.capabilities.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.capabilities.SetAspirationalProficiencyMutation

object SetAspirationalProficiencyMutation_ResponseAdapter {
  object Data : Adapter<SetAspirationalProficiencyMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setAspirationalProficiency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        SetAspirationalProficiencyMutation.Data {
      var _setAspirationalProficiency:
          SetAspirationalProficiencyMutation.SetAspirationalProficiency? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent key leaves setAspirationalProficiency null in Data.
          0 -> _setAspirationalProficiency =
                  SetAspirationalProficiency.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SetAspirationalProficiencyMutation.Data(
        setAspirationalProficiency = _setAspirationalProficiency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAspirationalProficiencyMutation.Data
    ) {
      writer.name("setAspirationalProficiency")
      SetAspirationalProficiency.obj(false).nullable().toJson(writer, customScalarAdapters, value.setAspirationalProficiency)
    }
  }

  object SetAspirationalProficiency :
      Adapter<SetAspirationalProficiencyMutation.SetAspirationalProficiency> {
    /**
     * Indexes match the cases below: success is 0 and __typename is 1, in whatever order the
     * response sends them.
     */
    val RESPONSE_NAMES: List<String> = listOf("success", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        SetAspirationalProficiencyMutation.SetAspirationalProficiency {
      var _success: Boolean? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each value read overwrites the variable, so if a name repeats, its last value wins.
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are mandatory. If either key never appeared, missingField raises an error
      // naming it, so success is never defaulted to false.
      return SetAspirationalProficiencyMutation.SetAspirationalProficiency(
        success = _success ?: missingField(reader, "success"),
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAspirationalProficiencyMutation.SetAspirationalProficiency
    ) {
      // Fields are written in the order success, then __typename, matching RESPONSE_NAMES. The
      // enclosing obj adapter opens and closes the object around them.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
