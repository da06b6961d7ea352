package com.zalnovik.learning.models.verification.adapter

import com.zalnovik.learning.models.verification.GetUserSkillsPredictedProficiencyQuery
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters
import unnamed.throwMissingField

object GetUserSkillsPredictedProficiencyQuery_ResponseAdapter {
  /**
   * @see GetUserSkillsPredictedProficiencyQuery.Data
   */
  object Data : JsonAdapter<GetUserSkillsPredictedProficiencyQuery.Data> {
    /**
     * The when branches in fromJson are numbered by position in this list, so entries and branch
     * numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "userSkillsPredictedProficiency"
    )
    /**
     * Any result other than 0 ends the loop; if the field never appears, Data is built with null
     * instead of failing.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetUserSkillsPredictedProficiencyQuery.Data {
      var _userSkillsPredictedProficiency: GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency? = null
      while (true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> _userSkillsPredictedProficiency = ScalarAdapters.nullable(ScalarAdapters.obj(UserSkillsPredictedProficiency, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserSkillsPredictedProficiencyQuery.Data(
        userSkillsPredictedProficiency = _userSkillsPredictedProficiency
      )
    }

    /**
     * The key is always written, even when the value is null, so output always carries
     * userSkillsPredictedProficiency.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSkillsPredictedProficiencyQuery.Data) {
      writer.h0("userSkillsPredictedProficiency")
      ScalarAdapters.nullable(ScalarAdapters.obj(UserSkillsPredictedProficiency, true)).toJson(writer, customScalarAdapters, value.userSkillsPredictedProficiency)
    }
  }

  /**
   * @see GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency
   */
  object UserSkillsPredictedProficiency : JsonAdapter<GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )
    /**
     * __typename is the only required key here; the fragment fields are read separately from the
     * same object.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency {
      var __typename: String? = null
      while (true) {
        when (reader.d0(RESPONSE_NAMES)) {
          0 -> __typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.l()
      // The fragment is read from the rewound reader before the type name is checked
      val userSkillsPredictedProficiency = com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiencyImpl_ResponseAdapter.UserSkillsPredictedProficiency.fromJson(reader, customScalarAdapters)
      // throwMissingField runs only when __typename is still null after the loop, so a response
      // without it fails here.
      return GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency(
        __typename = __typename
          ?: throwMissingField(reader, "__typename"),
        userSkillsPredictedProficiency = userSkillsPredictedProficiency
      )
    }

    /**
     * The fragment's fields are written into the same object right after __typename, not nested
     * under their own key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency) {
      writer.h0("__typename")
      ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiencyImpl_ResponseAdapter.UserSkillsPredictedProficiency.toJson(writer, customScalarAdapters, value.userSkillsPredictedProficiency)
    }
  }
}
