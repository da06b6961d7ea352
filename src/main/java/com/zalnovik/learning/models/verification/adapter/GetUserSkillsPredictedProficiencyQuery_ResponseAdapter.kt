/*
 * Converts the JSON response of GetUserSkillsPredictedProficiencyQuery into its Data model and
 * back. Data reads the one top-level field and passes that object to
 * UserSkillsPredictedProficiency. That adapter first collects __typename, then rewinds the same
 * reader so the fragment adapter can read the rest of the object. Writing runs the other way:
 * __typename is written first, and the fragment adapter then adds its fields to the same JSON
 * object.
 */
package com.zalnovik.learning.models.verification.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.verification.GetUserSkillsPredictedProficiencyQuery

object GetUserSkillsPredictedProficiencyQuery_ResponseAdapter {
  /**
   * @see GetUserSkillsPredictedProficiencyQuery.Data
   */
  object Data : Adapter<GetUserSkillsPredictedProficiencyQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the list order must
     * stay in step with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "userSkillsPredictedProficiency"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSkillsPredictedProficiencyQuery.Data {
      var _userSkillsPredictedProficiency: GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object so the rewind in
          // UserSkillsPredictedProficiency.fromJson can re-read it, and nullable() turns a JSON
          // null into a null field.
          0 -> _userSkillsPredictedProficiency = UserSkillsPredictedProficiency.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserSkillsPredictedProficiencyQuery.Data(
        userSkillsPredictedProficiency = _userSkillsPredictedProficiency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSkillsPredictedProficiencyQuery.Data) {
      writer.name("userSkillsPredictedProficiency")
      UserSkillsPredictedProficiency.obj(true).nullable().toJson(writer, customScalarAdapters, value.userSkillsPredictedProficiency)
    }
  }

  /**
   * @see GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency
   */
  object UserSkillsPredictedProficiency : Adapter<GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the fragment adapter sees every field,
      // including those the loop above passed while looking for __typename.
      reader.rewind()
      // The fragment is read from the rewound reader before the type name is checked
      val userSkillsPredictedProficiency = com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiencyImpl_ResponseAdapter.UserSkillsPredictedProficiency.fromJson(reader, customScalarAdapters)
      return GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency(
        __typename = __typename
          ?: missingField(reader, "__typename"),
        userSkillsPredictedProficiency = userSkillsPredictedProficiency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSkillsPredictedProficiencyQuery.UserSkillsPredictedProficiency) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, because the fragment adapter adds
      // predictedSkillsProficiency to the object that already holds __typename.
      com.zalnovik.learning.models.verification.fragment.UserSkillsPredictedProficiencyImpl_ResponseAdapter.UserSkillsPredictedProficiency.toJson(writer, customScalarAdapters, value.userSkillsPredictedProficiency)
    }
  }
}
