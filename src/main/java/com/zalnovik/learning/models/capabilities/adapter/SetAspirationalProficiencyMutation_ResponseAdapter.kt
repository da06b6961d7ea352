package com.zalnovik.learning.models.capabilities.adapter

import com.zalnovik.learning.models.capabilities.SetAspirationalProficiencyMutation
import unnamed.CustomScalarAdapters
import unnamed.FieldAssertions
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object SetAspirationalProficiencyMutation_ResponseAdapter {
  object Data : JsonAdapter<SetAspirationalProficiencyMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setAspirationalProficiency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        SetAspirationalProficiencyMutation.Data {
      var _setAspirationalProficiency:
          SetAspirationalProficiencyMutation.SetAspirationalProficiency? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // An absent or null setAspirationalProficiency gives a null Data field. The nested
          // adapter never rewinds, so false is passed.
          0 -> _setAspirationalProficiency =
                  ScalarAdapters.nullable(ScalarAdapters.obj(SetAspirationalProficiency, false)).fromJson(reader, customScalarAdapters)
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
      ScalarAdapters.nullable(ScalarAdapters.obj(SetAspirationalProficiency,
          false)).toJson(writer, customScalarAdapters, value.setAspirationalProficiency)
    }
  }

  object SetAspirationalProficiency :
      JsonAdapter<SetAspirationalProficiencyMutation.SetAspirationalProficiency> {
    /**
     * success is index 0 and __typename is index 1. Response field order does not matter, since
     * each branch assigns by index.
     */
    val RESPONSE_NAMES: List<String> = listOf("success", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        SetAspirationalProficiencyMutation.SetAspirationalProficiency {
      var _success: Boolean? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = ScalarAdapters.booleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required. A missing success calls missingField rather than defaulting to
      // false, so callers never see a guessed result.
      return SetAspirationalProficiencyMutation.SetAspirationalProficiency(
        success = _success ?: FieldAssertions.missingField(reader, "success"),
        __typename = __typename ?: FieldAssertions.missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetAspirationalProficiencyMutation.SetAspirationalProficiency
    ) {
      // Written in RESPONSE_NAMES order. fromJson accepts either order, so swapping these lines
      // still round-trips.
      writer.name("success")
      ScalarAdapters.booleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
